/*
 * Fetches live streams from the Xtream repository, using the fragment's url, username and
 * password.
 */
package com.jalvavia.mytv.ui.loading

internal suspend fun loadLiveStreams(loadingFragment: LoadingFragment) =
    loadingFragment.xstreamViewModel.repository.getLiveStreams(
        loadingFragment.url,
        loadingFragment.username,
        loadingFragment.password
    )
