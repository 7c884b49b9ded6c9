/*
 * Routes a click to one of several screen actions, chosen by the integer actionId given at
 * construction and carried out on the target object. Each branch casts target to the type it needs
 * and then calls into it. The actions dismiss dialogs, submit a login, navigate, change player
 * tracks, or check and save category visibility. One listener class serves many views this way, so
 * the caller must pair each id with a target of the matching type.
 */
package ui.listeners

import android.view.View
import app.binding.CategoryButtonsBindingBase
import app.binding.MovieCategoryHideBinding
import app.binding.TvCategoryHideBinding
import infobarlistener.InfobarActionListener
import com.google.android.material.snackbar.Snackbar
import com.jalvavia.mytv.ui.exit.PlayerExitDialog
import com.jalvavia.mytv.ui.login.BaseLoginFragment
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment
import com.jalvavia.mytv.ui.movie.info.BaseMovieInfoFragment
import com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment
import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment
import com.google.android.exoplayer2.C
import navigation.navigateTo
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import com.jalvavia.mytv.ui.tv.infobar.ModernInfobarAction
import com.jalvavia.tvmanager.data.Category

/**
 * If target's type does not match the branch for actionId, the cast fails with ClassCastException
 * when the view is clicked, not when the listener is built.
 */
class ActionClickListener(val actionId: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The suppression covers the unchecked casts of adapter items to List<Category> in the
        // category branches.
        @Suppress("UNCHECKED_CAST")
        when (actionId) {
            0 -> {
                (target as PlayerExitDialog).apply {
                    // The parent dialog, if there is one, is dismissed before this dialog itself.
                    parentDialog?.dismiss()
                    dismiss()
                }
            }

            1 -> {
                (target as BaseLoginFragment).apply {
                    // The login is submitted first, and navigation to destination 0 then runs
                    // straight away in the same click.
                    submitLogin()
                    navigateTo(0)
                }
            }

            2 -> {
                BaseChoiceFragment.confirmSelection(target as BaseChoiceFragment)
            }

            3 -> {
                (target as BaseMovieInfoFragment).apply {
                    navigateTo(getSeriesActionId())
                }
            }

            4 -> {
                MovieAndroidPlayerFragment.initAudios(target as MovieAndroidPlayerFragment)
            }

            5 -> {
                (target as BaseSeriesPlayerFragment).apply {
                    // The current parameters are read, copied with text tracks disabled and
                    // assigned back, so all other track selection settings are kept.
                    getSmartExoPlayer().player!!.trackSelectionParameters =
                        getSmartExoPlayer().player!!.trackSelectionParameters
                            .buildUpon()
                            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                            .build()
                }
            }

            6 -> {
                (target as MovieCategoryHideListFragment).apply {
                    val categories = (binding!! as MovieCategoryHideBinding).categoryList.getBaseAdapter()?.items as List<Category>
                    val ids = categoryViewModel.getVisibleIdsOrEmpty(categories)
                    // An empty id list means no category is visible, so saving is refused and the
                    // user is asked to pick at least one.
                    if (ids.isEmpty()) {
                        Snackbar.make(requireView(), "You must select at least a category!", Snackbar.LENGTH_LONG).show()
                    } else {
                        categoryViewModel.applyCategoryVisibility(categories)
                        Snackbar.make(requireView(), "Saved Successfully!", Snackbar.LENGTH_LONG).show()
                    }
                }
            }

            7 -> {
                (target as SeriesCategoryHideListFragment).apply {
                    val categories = (binding!! as CategoryButtonsBindingBase).categoryList.getBaseAdapter()?.items as List<Category>
                    // Clears hide on every item in place, then redraws the list; this branch does
                    // not save anything.
                    categories.map { it.hide = false }
                    editCategoryAdapter.notifyDataSetChanged()
                }
            }

            8 -> {
                (target as SeriesCategoryHideListFragment.ExitSaveDialog).apply {
                    dialog.dismiss()
                }
            }

            9 -> {
                (target as TvCategoryHideListFragment).apply {
                    val categories = (binding!! as TvCategoryHideBinding).categoryList.getBaseAdapter()?.items as List<Category>
                    val ids = categoryVm.getVisibleIdsOrEmpty(categories)
                    when {
                        ids.isEmpty() -> {
                            Snackbar.make(requireView(), "You must select at least a category!", Snackbar.LENGTH_LONG).show()
                        }
                        // The elvis operator binds tighter than the comparison, so ids that are
                        // not numbers count as 0. For example, ["-2","-1"] is rejected here, while
                        // ["-2","5"] passes.
                        !ids.any { it.toIntOrNull() ?: 0 > 0 } -> {
                            Snackbar.make(requireView(), "You can't select only custom categories!", Snackbar.LENGTH_LONG).show()
                        }
                        // The checks run in order, so this one is reached only when at least one
                        // positive id exists. It then looks only at the first visible id.
                        ids[0] == "-2" && channels.isEmpty() -> {
                            Snackbar.make(requireView(), "There is no channels in Favorite categories", Snackbar.LENGTH_LONG).show()
                        }
                        else -> {
                            categoryVm.applyCategoryVisibility(categories)
                            Snackbar.make(requireView(), "Saved Successfully!", Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
            }

            else -> {
                (target as InfobarActionListener).apply {
                    // Every actionId outside 0 to 9 lands in this branch, so such listeners need
                    // an InfobarActionListener target.
                    onAction(ModernInfobarAction.EPG)
                }
            }
        }
    }
}
