package com.jalvavia.mytv.ui.loading.viewmodel

import kotlinx.coroutines.CoroutineScope
import app.ui.state.ProfileAction

internal class InsertProfileJob(private val viewModel: BaseLoadingViewModel<*, *, *, *, *, *>, private val event: ProfileAction) : suspend (CoroutineScope) -> Unit {

    public override suspend operator fun invoke(scope: CoroutineScope): Unit {
        // The event must be InsertProfile. Any other ProfileAction fails here with
        // ClassCastException.
        event as ProfileAction.InsertProfile
        // The view model call for this event has no implementation to run, so it always fails.
        throw NullPointerException()
    }
}
