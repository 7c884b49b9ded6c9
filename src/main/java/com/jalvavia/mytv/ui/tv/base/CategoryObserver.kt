/*
 * Suspends while collecting TV categories for the navigation profile id, each emission going to
 * CategoryVisibleCollector.
 */
package com.jalvavia.mytv.ui.tv.base

import com.jalvavia.tvmanager.data.CategoryType

suspend fun BaseSagaTvFragment.observeCategories() {
    categoryVM()
        .observeCategories(navArgs().profileId.toString(), CategoryType.TV, false)
        .collect(
            CategoryVisibleCollector(fragment = this)
        )
}
