/*
 * Fetches VOD categories through getCategories, using the fragment's credentials and the
 * get_vod_categories action.
 */
package com.jalvavia.mytv.ui.loading

internal suspend fun loadVodCategories(loadingFragment: LoadingFragment) =
    loadingFragment.xstreamViewModel.getCategories(
        loadingFragment.url,
        loadingFragment.username,
        loadingFragment.password,
        "get_vod_categories"
    )
