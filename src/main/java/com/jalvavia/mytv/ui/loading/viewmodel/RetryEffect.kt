/*
 * Stateless singleton that hands back the Retry UI event on every call.
 */
package com.jalvavia.mytv.ui.loading.viewmodel

import app.ui.state.UiEvent

internal object RetryEffect : () -> UiEvent.Retry {
    public override operator fun invoke(): UiEvent.Retry {
        return UiEvent.Retry
    }
}
