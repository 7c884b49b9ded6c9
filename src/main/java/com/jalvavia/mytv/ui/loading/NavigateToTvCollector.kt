/*
 * Flow collector that ignores each value it gets and navigates from loading to the TV screen on
 * every emission.
 */
package com.jalvavia.mytv.ui.loading

import com.jalvavia.mytv.formula_mobile.mobile.R
import kotlinx.coroutines.flow.FlowCollector
import navigation.navigateTo

class NavigateToTvCollector<T : Any?>(private val fragment: LoadingFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.navigateTo(R.id.action_loadingFragment_to_tvFragment)
    }
}
