package com.jalvavia.mytv.ui.settings.hidecategory

import android.content.Context
import androidx.activity.OnBackPressedCallback
import binding.FragmentTvCategoryHideListBinding
import com.jalvavia.mytv.formula_mobile.mobile.R
import settingsinjector.TvCategoryHideListFragmentInjector

/** Hand-written stand-in for the Hilt base generated for TvCategoryHideListFragment: injects it on attach. */
abstract class Hilt_TvCategoryHideListFragment :
    CategoryHideListBase<FragmentTvCategoryHideListBinding>(R.layout.fragment_tv_category_hide_list) {
    private var injected = false

    override fun categoryList() = binding.tvEditCategoryList

    open fun showExitSaveDialog(callback: OnBackPressedCallback) {}

    override fun askBeforeLeaving(callback: OnBackPressedCallback) = showExitSaveDialog(callback)

    /** TV also needs a real category shown, and channels in Favourites when it leads the shown ones. */
    override fun refusal(visibleIds: List<String>): String? = super.refusal(visibleIds) ?: when {
        visibleIds.none { (it.toIntOrNull() ?: 0) > 0 } -> "You can't select only custom categories!"
        visibleIds[0] == "-2" && (this as TvCategoryHideListFragment).channels.isEmpty() -> "There is no channels in Favorite categories"
        else -> null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (a() as TvCategoryHideListFragmentInjector).injectTvCategoryHideListFragment(this as TvCategoryHideListFragment)
        }
    }
}
