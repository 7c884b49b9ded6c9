/*
 * Sends the fragment's stored active code to the formula repository's activate call.
 */
package com.jalvavia.mytv.ui.loading

internal suspend fun activateCode(loadingFragment: LoadingFragment) =
    loadingFragment.formulaViewModel.repository.activate(loadingFragment.activeCode)
