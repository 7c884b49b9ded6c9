/*
 * Gives the category editor base the series layout and its seriesEditCategoryList, and passes the
 * base's leave check to an overridable hook.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import androidx.activity.OnBackPressedCallback
import binding.FragmentSeriesCategoryHideListBinding
import com.jalvavia.mytv.formula_mobile.mobile.R

/** Hand-written stand-in for the Hilt base generated for SeriesCategoryHideListFragment (nothing to inject). */
abstract class Hilt_SeriesCategoryHideListFragment :
    CategoryHideListBase<FragmentSeriesCategoryHideListBinding>(R.layout.fragment_series_category_hide_list) {

    override fun categoryList() = binding.seriesEditCategoryList

    /**
     * Empty by default; a subclass overrides it to handle the back press that askBeforeLeaving
     * forwards here.
     */
    open fun showExitSaveDialog(callback: OnBackPressedCallback) {}

    override fun askBeforeLeaving(callback: OnBackPressedCallback) = showExitSaveDialog(callback)
}
