package app.click

import app.category.Category2
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment
import com.jalvavia.mytv.ui.movie.info.BaseMovieInfoFragment
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.SeriesCategoryHideListFragment
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment
import com.jalvavia.tvmanager.data.movie.Movie
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM

/* The members ClickListener's kinds call under names their targets have otherwise. */

/** The choice dialog stores the chosen connection, then the loading screen opens. */
fun BaseChoiceFragment.applyChoice() = saveSelectedProfile()

fun BaseChoiceFragment.getChoiceDestination() = R.id.action_formulaConnectionChoiceFragment_to_loadingFragment

fun BaseMovieInfoFragment.getNextDestination() = playActionId

fun BaseMovieInfoFragment.getViewModel() = viewModel

fun BaseMovieInfoFragment.getPlayingMovie() = playingMovie

fun MovieVM.addFavourite(movie: Movie) = insertFavMovie(movie)

/** A category editor's row is selected while its category is visible. */
var Category2.isSelected: Boolean
    get() = hide == false
    set(selected) {
        hide = !selected
    }

fun MovieCategoryHideListFragment.getCategoryAdapter() = editCategoryAdapter

fun TvCategoryHideListFragment.getCategoryAdapter() = editCategoryAdapter

fun SeriesCategoryHideListFragment.getCategoryVM() = categoryVM

/** Applies the rows' visibility (the editor's rows are the categories). */
fun CategoryVM.applyCategoryVisibility(rows: List<*>) = applyCategoryVisibility(rows.filterIsInstance<Category2>())
