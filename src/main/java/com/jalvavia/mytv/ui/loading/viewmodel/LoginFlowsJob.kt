package com.jalvavia.mytv.ui.loading.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class LoginFlowsJob(private val viewModel: BaseLoadingViewModel<*, *, *, *, *, *>) : suspend (CoroutineScope) -> Unit {
    public override suspend operator fun invoke(scope: CoroutineScope): Unit {
        // The login flow call on the view model has no implementation to run, so it always fails.
        throw NullPointerException()
    }
}
