/*
 * Saves a profile through the fragment's repository, then dismisses that fragment.
 */
package com.jalvavia.mytv.ui.login.connection

import com.jalvavia.tvmanager.data.Profile

internal class SaveConnectionStep(
    private val fragment: FormulaConnectionAddFragment,
    private val profile: Profile,
) {
    suspend operator fun invoke() {
        fragment.profileViewModel.repository.dataSource.save(profile)
        // Dismissal waits for save to return; if save throws, the dialog stays open.
        fragment.dismiss()
    }

}
