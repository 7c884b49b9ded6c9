/*
 * Maps one-off UI events onto the loading fragment. Retry goes to login and Refresh goes to the TV
 * screen. Text events update the loading label, snackbar events show their message, and log events
 * are written when the log level is above 0.
 */
package com.jalvavia.mytv.ui.loading

import com.google.android.material.snackbar.Snackbar
import com.jalvavia.mytv.formula_mobile.mobile.R
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLog
import navigation.navigateTo
import app.ui.state.UiEvent

class NavigationEventCollector(private val fragment: BaseLoadingFragment) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            UiEvent.Retry -> fragment.navigateTo(R.id.action_loadingFragment_to_loginFragment)
            is UiEvent.ChangeLoadingText -> try {
                // Any exception here, including the !! failing, is logged instead of ending the
                // coroutine that collects effects.
                fragment.binding!!.loadingText.setText(value.text.toString())
            } catch (e: Exception) {
                AppLog.error(e)
            }
            UiEvent.Refresh -> fragment.navigateTo(R.id.action_loadingFragment_to_tvFragment)
            is UiEvent.ShowSnackbar -> Snackbar.make(fragment.requireView(), value.message.toString(), Snackbar.LENGTH_LONG).show()
            is UiEvent.WriteLog -> if ((AppLog.level()) > 0) AppLog.write(value.message)
            else -> {}
        }
    }
}
