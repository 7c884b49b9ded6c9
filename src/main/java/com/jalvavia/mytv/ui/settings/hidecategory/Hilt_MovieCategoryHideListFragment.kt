/*
 * Gives the category editor base the movie layout and its movieEditCategoryList, and passes the
 * base's leave check to an overridable hook.
 */
package com.jalvavia.mytv.ui.settings.hidecategory

import androidx.activity.OnBackPressedCallback
import binding.FragmentMovieCategoryHideListBinding
import com.jalvavia.mytv.formula_mobile.mobile.R

/** Hand-written stand-in for the Hilt base generated for MovieCategoryHideListFragment (nothing to inject). */
abstract class Hilt_MovieCategoryHideListFragment :
    CategoryHideListBase<FragmentMovieCategoryHideListBinding>(R.layout.fragment_movie_category_hide_list) {

    override fun categoryList() = binding.movieEditCategoryList

    /**
     * Empty by default; a subclass overrides it to handle the back press that askBeforeLeaving
     * forwards here.
     */
    open fun onPrepareBackPressed(callback: OnBackPressedCallback) {}

    override fun askBeforeLeaving(callback: OnBackPressedCallback) = onPrepareBackPressed(callback)
}
