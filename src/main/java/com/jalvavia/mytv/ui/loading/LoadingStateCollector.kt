/*
 * Reacts to each loading view state: LoginSuccess calls the fragment's onLoadingComplete, and
 * LoginLoading only logs when the log level is above 0. Every other state is ignored.
 */
package com.jalvavia.mytv.ui.loading

import kotlinx.coroutines.flow.FlowCollector
import logging.AppLog
import app.ui.state.LoadingViewState
import app.ui.state.LoginState

class LoadingStateCollector(private val fragment: BaseLoadingFragment) : FlowCollector<LoadingViewState> {
    override suspend fun emit(value: LoadingViewState) {
        when (value.loadingState) {
            LoginState.LoginLoading -> {
                if (AppLog.level() > 0) AppLog.log("Loading Fragment starting..", null)
            }
            is LoginState.LoginSuccess -> fragment.onLoadingComplete()
            else -> {}
        }
    }
}
