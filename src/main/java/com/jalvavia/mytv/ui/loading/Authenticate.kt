/*
 * Logs in to the Xtream server with the fragment's url, username and password.
 */
package com.jalvavia.mytv.ui.loading

internal suspend fun authenticate(loadingFragment: LoadingFragment) =
    loadingFragment.xstreamViewModel.repository.authenticate(
        loadingFragment.url,
        loadingFragment.username,
        loadingFragment.password
    )
