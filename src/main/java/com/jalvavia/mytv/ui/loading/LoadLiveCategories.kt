/*
 * Fetches live categories through getCategories, using the fragment's credentials and the
 * get_live_categories action.
 */
package com.jalvavia.mytv.ui.loading

internal suspend fun loadLiveCategories(loadingFragment: LoadingFragment) =
    loadingFragment.xstreamViewModel.getCategories(
        loadingFragment.url,
        loadingFragment.username,
        loadingFragment.password,
        "get_live_categories"
    )
