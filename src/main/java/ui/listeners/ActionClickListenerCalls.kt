package ui.listeners

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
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

/** ExoPlayer's and TrackSelectionParameters' members under their R8 names. */
fun ExoPlayer.T(): TrackSelectionParameters = trackSelectionParameters

fun ExoPlayer.o(parameters: TrackSelectionParameters) {
    trackSelectionParameters = parameters
}

fun TrackSelectionParameters.a(): TrackSelectionParameters.Builder = buildUpon()

fun TrackSelectionParameters.Builder.a(): TrackSelectionParameters = build()
