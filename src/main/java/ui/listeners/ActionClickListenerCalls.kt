package ui.listeners

import com.jalvavia.customview.smartlistview.SmartListView
import com.jalvavia.mytv.ui.movie.info.BaseMovieInfoFragment
import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment
import com.jalvavia.tvmanager.data.Category
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM

/* The members ActionClickListener's kinds call under names their targets have otherwise. */

fun SmartListView.getBaseAdapter() = baseAdapter

/** The ids of the categories left visible. */
fun CategoryVM.getVisibleIdsOrEmpty(categories: List<Category>) = collectVisibleIds(categories)

/** The info screen's other action: its search. */
fun BaseMovieInfoFragment.getSeriesActionId() = movieSearchActionId

fun BaseSeriesPlayerFragment.getSmartExoPlayer() = smartExoPlayer
