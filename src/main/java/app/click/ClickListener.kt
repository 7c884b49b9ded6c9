/*
 * Handles clicks for many screens with one class. The kind value, fixed at construction, picks a
 * branch in onClick, and target is cast to the type that branch expects, so a kind paired with the
 * wrong target fails with a ClassCastException only when clicked. Branches clear or unmask text
 * fields, navigate between fragments, add a movie to favourites, call player audio and subtitle
 * helpers, swap the settings panel, reset or save category selections, and close dialogs. Any kind
 * without a branch treats target as a Dialog and hides it.
 */
package app.click

import android.app.Dialog
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentManager
import app.binding.MovieCategoryHideBinding
import app.binding.MovieInfoBinding
import app.binding.SeriesCategoryHideBinding
import app.binding.TvCategoryHideBinding
import app.category.Category2
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.login.BaseLoginFragment
import com.jalvavia.mytv.ui.login.CodeLoginFragment
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment
import com.jalvavia.mytv.ui.movie.MovieFragment
import com.jalvavia.mytv.ui.movie.info.BaseMovieInfoFragment
import com.jalvavia.mytv.ui.movie.info.MovieInfoFragment
import com.jalvavia.mytv.ui.movie.player.BaseMoviePlayerFragment
import com.jalvavia.mytv.ui.series.SeriesFragment
import com.jalvavia.mytv.ui.series.info.SeriesInfoFragment
import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment
import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment
import com.jalvavia.mytv.ui.settings.SettingsFragment
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import field.PasswordField
import field.SearchField
import app.perf.SharedUtils as NavigationUtils

// Shared click listener: kind selects the action performed on target.
class ClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val field = target as SearchField
                // Nothing happens when the field has no edit text; otherwise its text is cleared
                // before resetState is called.
                field.editText?.let {
                    it.text?.clear()
                    field.resetState()
                }
            }
            2 -> {
                val field = target as PasswordField
                field.textView?.let {
                    // The caret offset is saved before the transformation changes and set back
                    // afterwards; a negative value, meaning no selection, is not restored.
                    val selectionStart = it.selectionEnd
                    // True while the text is masked, so the next line removes the mask in that
                    // case and applies it otherwise.
                    val isVisible = it.transformationMethod is PasswordTransformationMethod
                    it.transformationMethod = if (isVisible) null else PasswordTransformationMethod.getInstance()
                    if (selectionStart >= 0) it.setSelection(selectionStart)
                    field.resetState()
                }
            }
            // prepareLogin runs on the fragment before navigate is called with destination 0.
            3 -> { val f = target as BaseLoginFragment; f.prepareLogin(); NavigationUtils.navigate(f, 0, null, 14) }
            4 -> { val f = target as CodeLoginFragment; NavigationUtils.navigate(f, R.id.action_codeLoginFragment_to_directLoadingFragment, null, 14) }
            // applyChoice is called first, so getChoiceDestination is read after the choice has
            // been applied.
            5 -> { val f = target as BaseChoiceFragment; f.applyChoice(); NavigationUtils.navigate(f, f.getChoiceDestination(), null, 14) }
            6 -> { val f = target as MovieFragment; NavigationUtils.navigate(f, R.id.action_movieFragment_to_movieSearchFragment, null, 14) }
            7 -> { val f = target as BaseMovieInfoFragment; NavigationUtils.navigate(f, f.getNextDestination(), null, 14) }
            8 -> {
                val f = target as MovieInfoFragment
                // Adds the playing movie to favourites, confirms with a snackbar naming it,
                // relabels the button and sets isFavourite to true so the view model holds the new
                // state.
                f.getViewModel().addFavourite(f.getPlayingMovie())
                com.google.android.material.snackbar.Snackbar
                    .make(f.requireView(), "${f.getPlayingMovie().name} added to Favourite category...", com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
                    .show()
                (f.binding!! as MovieInfoBinding).favouriteButton.setText("Delete Fav")
                f.getViewModel().isFavourite.value = true
            }
            // Audio and subtitle actions (kinds 9, 12 and 13) go to helpers on the player classes
            // that take the player fragment itself.
            9 -> BaseMoviePlayerFragment.showAudioDialog(target as BaseMoviePlayerFragment)
            10 -> { val f = target as SeriesFragment; NavigationUtils.navigate(f, R.id.action_seriesFragment_to_seriesSearchFragment, null, 14) }
            11 -> { val f = target as SeriesInfoFragment; NavigationUtils.navigate(f, R.id.action_seriesInfoFragment_to_seasonFragment, null, 14) }
            12 -> BaseSeriesPlayerFragment.initSubtitles(target as BaseSeriesPlayerFragment)
            13 -> SeriesAndroidPlayerFragment.initAndroidSubtitles(target as SeriesAndroidPlayerFragment)
            14 -> {
                val f = target as SettingsFragment
                // Show the movie category hide list inside the settings frame
                val fragmentManager: FragmentManager = f.requireActivity().supportFragmentManager
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                transaction.replace(R.id.settings_frame_layout, MovieCategoryHideListFragment())
                transaction.commitAllowingStateLoss()
            }
            15 -> {
                val f = target as MovieCategoryHideListFragment
                // The list backing the category list's adapter is read directly; if the list view
                // has no adapter an exception is thrown.
                val list = (f.binding!! as MovieCategoryHideBinding).categoryList.baseAdapter?.dataSource ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.jalvavia.tvmanager.data.Category>")
                // Every category is unselected in place and the adapter is told to redraw, so all
                // rows show the cleared state.
                list.map { (it as Category2).isSelected = false }
                f.getCategoryAdapter().notifyDataSetChanged()
            }
            // Kinds 16 and 19 dismiss the ExitSaveDialog's dialog, while the fallback below only
            // hides target, leaving that Dialog able to be shown again.
            16 -> (target as MovieCategoryHideListFragment.ExitSaveDialog).dialog.dismiss()
            17 -> {
                val f = target as SeriesCategoryHideListFragment
                val list = (f.binding!! as SeriesCategoryHideBinding).categoryList.baseAdapter?.dataSource ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.jalvavia.tvmanager.data.Category>")
                // An empty result from collectVisibleIds blocks the save and shows a warning;
                // otherwise the full list goes to applyCategoryVisibility and success is reported.
                val selected = CategoryVM.collectVisibleIds(list)
                if (selected.isEmpty()) {
                    Snackbar.make(f.requireView(), "You must select at least a category!", Snackbar.LENGTH_LONG).show()
                } else {
                    f.getCategoryVM().applyCategoryVisibility(list)
                    Snackbar.make(f.requireView(), "Saved Successfully!", Snackbar.LENGTH_LONG).show()
                }
            }
            18 -> {
                val f = target as TvCategoryHideListFragment
                val list = (f.binding!! as TvCategoryHideBinding).categoryList.baseAdapter?.dataSource ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.jalvavia.tvmanager.data.Category>")
                // Same reset as kind 15, applied to the TV category list.
                list.map { (it as Category2).isSelected = false }
                f.getCategoryAdapter().notifyDataSetChanged()
            }
            19 -> (target as TvCategoryHideListFragment.ExitSaveDialog).dialog.dismiss()
            else -> (target as Dialog).hide()
        }
    }
}
