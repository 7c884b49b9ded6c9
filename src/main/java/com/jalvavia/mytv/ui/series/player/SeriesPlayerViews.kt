package com.jalvavia.mytv.ui.series.player

import android.os.CountDownTimer
import android.view.View
import binding.PlayerAndroidControllerBinding
import com.jalvavia.mytv.player.AndroidPlayerControls
import app.adapter.BindingAdapter
import com.jalvavia.customview.smartlistview.SmartListView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerControllerBinding
import com.google.android.material.button.MaterialButton
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.mytv.player.ExoPlayerControls
import player.SmartExoPlayer

/*
 * The series ExoPlayer screen's names for the controller's views and presenter: the audio and
 * subtitle buttons are the controller's, the episode strip and its button sit beside the controller
 * in fragment_series_player.
 */
val PlayerControllerBinding.audioButton: MaterialButton get() = audiosButton

val PlayerControllerBinding.subtitleButton: MaterialButton get() = subtitlesButton

val PlayerControllerBinding.episodeList: RecyclerView get() = (root.parent as View).findViewById<RecyclerView>(R.id.episode_list)!!

val PlayerControllerBinding.episodesButton: View get() = (root.parent as View).findViewById<View>(R.id.episodes_button)!!

fun PlayerControllerBinding.setPlayerController(controls: ExoPlayerControls) = setPlayer(controls)

val ExoPlayerControls.smartExoPlayer: SmartExoPlayer get() = exoController

/* The players' track lists: the adapter and the row click, under both players' names. */
fun SmartListView.setUpListView(adapter: BindingAdapter<*, *>, onItemClick: (Int) -> Unit) {
    setBaseAdapter(adapter)
    setup(onClick = onItemClick)
}

fun SmartListView.bindTracks(adapter: BindingAdapter<*, *>, onItemClick: (Int) -> Unit) = setUpListView(adapter, onItemClick)

/* The series MediaPlayer screen's names for the controller's presenter and its hide timer. */
var PlayerAndroidControllerBinding.controls: AndroidPlayerControls?
    get() = mPlayerControls
    set(value) = setPlayerControls(value)

val AndroidPlayerControls.timer: CountDownTimer get() = hideTimer
