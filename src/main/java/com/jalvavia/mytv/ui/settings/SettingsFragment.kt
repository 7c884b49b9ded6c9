/*
 * Category editor screen: each of its three buttons swaps the TV, movie or series hide-list
 * fragment into settings_frame_layout through the child fragment manager.
 */
package com.jalvavia.mytv.ui.settings

import androidx.fragment.app.Fragment
import binding.FragmentSettingsBinding
import com.jalvavia.mytv.based.BaseSagaFragment
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment

/** The category editor: TV, movies or series, whose categories the frame below lists (TV first). */
class SettingsFragment : BaseSagaFragment<FragmentSettingsBinding>(R.layout.fragment_settings) {

    override fun handlesBackPress(): Boolean = false

    override fun onViewCreated() {
        val binding = binding!!
        binding.tvButton.setOnClickListener { show(TvCategoryHideListFragment()) }
        binding.moviesButton.setOnClickListener { show(MovieCategoryHideListFragment()) }
        binding.seriesButton.setOnClickListener { show(SeriesCategoryHideListFragment()) }
        // After recreation, the child manager restores whichever list was showing, so the TV list
        // is added only when the frame is still empty.
        if (childFragmentManager.findFragmentById(R.id.settings_frame_layout) == null) show(TvCategoryHideListFragment())
    }

    private fun show(list: Fragment) {
        // The replace is not added to the back stack, so BACK does not step through earlier lists;
        // commit applies the change asynchronously.
        childFragmentManager.beginTransaction().replace(R.id.settings_frame_layout, list).commit()
    }
}
