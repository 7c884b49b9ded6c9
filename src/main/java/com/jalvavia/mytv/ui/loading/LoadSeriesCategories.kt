/*
 * Fetches series categories through getCategories, using the fragment's credentials and the
 * get_series_categories action.
 */
package com.jalvavia.mytv.ui.loading

internal suspend fun loadSeriesCategories(loadingFragment: LoadingFragment) =
    loadingFragment.xstreamViewModel.getCategories(
        loadingFragment.url,
        loadingFragment.username,
        loadingFragment.password,
        "get_series_categories"
    )
