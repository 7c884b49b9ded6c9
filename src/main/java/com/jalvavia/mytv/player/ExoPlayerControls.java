/*
 * Runs the on-screen control overlay for an ExoPlayer-backed player, working like the MediaPlayer
 * version. It fills a DefaultTimeBar and time labels, toggles play/pause, swaps the icon and shows
 * the overlay. Each show goes through showControls, which restarts the countdown stored in the
 * shared hideTimer. The constructor adds a 10-second key step and a TimeBarListener to the time
 * bar. cancelHideTimer stops the countdown and hides the overlay at once. The last three methods
 * only forward to togglePlayback, updatePlayPauseIcon and stopPlayback.
 */
package com.jalvavia.mytv.player;

import android.os.CountDownTimer;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p0_2;

import checks.ArgumentCheckKt;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.jalvavia.mytv.formula_mobile.mobile.R;

import app.player.listeners.FocusBranchListener;
import app.player.listeners.FocusCallListener;
import app.player.listeners.FocusDispatchListener;
import app.player.listeners.FocusNotifyListener;
import app.player.listeners.PlayerControlsCountdownTimer;
import app.player.listeners.PlayerCountdownTimer;
import app.player.listeners.TimeBarListener;

import app.binding.PlayerControllerBinding;

import logging.AppLog;

import player.SmartExoPlayer;

import com.google.android.exoplayer2.source.TrackGroupArray;

import app.util.ViewUtils;

public final class ExoPlayerControls {
	/**
	 * Set to 5000 in the constructor and used as the length of each countdown that showControls
	 * starts.
	 */
	public final int hideTimeoutMs;

	public final PlayerControllerBinding binding;

	public final FragmentManager fragmentManager;

	/**
	 * The running countdown. showControls and cancelHideTimer cancel or replace it.
	 */
	public CountDownTimer hideTimer;

	public final SmartExoPlayer exoController;

	/**
	 * Unlike the MediaPlayer controller, nothing is updated, labels included, unless the duration
	 * is above 0. With no player the duration is null and nothing is updated.
	 */
	public final void updateTimeBar() {
		// The player is read directly with no try/catch, so a throwing read reaches the caller
		// instead of becoming 0.
		ExoPlayer player = exoController.exoPlayer;
		Long position = player != null ? player.getCurrentPosition() : null;
		Long duration = player != null ? player.getDuration() : null;
		if (duration == null) return;
		if (duration.longValue() > 0) {
			ArgumentCheckKt.checkNotNull(position);
			long progress = position.longValue() * 1000L / duration.longValue();
			DefaultTimeBar timeBar = this.binding.timeBar;
			// Stop any running scrubber animation and redraw it at full scale
			timeBar.showScrubber();
			// The time bar takes absolute milliseconds, not the thousandths scale the MediaPlayer
			// seek bar uses.
			this.binding.timeBar.setPosition(position.longValue());
			this.binding.timeBar.setBufferedPosition(player.getBufferedPosition());
			this.binding.timeBar.setDuration(duration.longValue());
			this.binding.positionText.setText(p0_2.j0(position.longValue()));
			this.binding.durationText.setText(p0_2.j0(duration.longValue()));
		}
		if (position != null) {
			position.longValue();
		}
	}

	/**
	 * Returns null when there is no ExoPlayer. Unlike the MediaPlayer version, exceptions are not
	 * caught.
	 */
	public final Long getPosition() {
		ExoPlayer player = exoController.exoPlayer;
		return player != null ? player.getCurrentPosition() : null;
	}

	public final boolean isControlsVisible() {
		ConstraintLayout layout = this.binding.layout;
		ArgumentCheckKt.checkNotNullExpressionValue("binding.layout", layout);
		// 0 is the value of View.VISIBLE, so this holds only while the layout is shown.
		return layout.getVisibility() == 0;
	}

	public final void stopPlayback() {
		ExoPlayer player = exoController.exoPlayer;
		if (player != null) {
			player.pause();
		}
		exoController.seekTo(0L);
		updatePlayPauseIcon();
		showControls();
	}

	/**
	 * The position is checked non-null here before the controller receives it, unlike the
	 * MediaPlayer version.
	 */
	public final void seekTo(Long position) {
		SmartExoPlayer controller = exoController;
		ArgumentCheckKt.checkNotNull(position);
		controller.seekTo(position);
	}

	public final void updatePlayPauseIcon() {
		ExoPlayer player = exoController.exoPlayer;
		if (ArgumentCheckKt.areEqual(player != null ? Boolean.valueOf(player.isPlaying()) : null, Boolean.TRUE)) {
			binding.playPauseButton.setIconResource(R.drawable.ic_media_pause);
		} else {
			binding.playPauseButton.setIconResource(R.drawable.ic_media_play);
		}
		binding.playPauseButton.requestFocus();
		showControls();
	}

	/**
	 * Plays when there is no player or it is not playing, and pauses otherwise. With no player
	 * neither call runs.
	 */
	public final void togglePlayback() {
		SmartExoPlayer controller = this.exoController;
		ExoPlayer player = controller.exoPlayer;
		if (player == null || !player.isPlaying()) {
			ExoPlayer player2 = controller.exoPlayer;
			if (player2 != null) {
				player2.play();
			}
		} else {
			ExoPlayer player3 = controller.exoPlayer;
			if (player3 != null) {
				player3.pause();
			}
		}
		// The track info id and the group count are written only when the log level is above 0.
		if (AppLog.getLevel() > 0) {
			AppLog.log(String.valueOf(controller.getTrackInfo().id), null);
		}
		if (AppLog.getLevel() > 0) {
			ExoPlayer exoPlayer = controller.exoPlayer;
			TrackGroupArray trackGroups;
			Integer groupCount = exoPlayer != null && (trackGroups = exoPlayer.getCurrentTrackGroups()) != null ? trackGroups.length : null;
			AppLog.log(String.valueOf(groupCount), null);
		}
		// The track groups are only logged; with no player there are none.
		ExoPlayer exoPlayer = controller.exoPlayer;
		TrackGroupArray trackGroups;
		Integer groupCount = exoPlayer != null && (trackGroups = exoPlayer.getCurrentTrackGroups()) != null ? trackGroups.length : null;
		int count = groupCount == null ? 0 : groupCount;
		// Runs once per current track group. For 3 groups it logs "0 -> ", "1 -> " and "2 -> ",
		// each followed by format 0 of that group. With logging off, the loop does nothing.
		for (int i = 0; i < count; i++) {
			if (AppLog.getLevel() > 0) {
				ExoPlayer exoPlayer2 = controller.exoPlayer;
				TrackGroupArray groups = exoPlayer2 != null ? exoPlayer2.getCurrentTrackGroups() : null;
				ArgumentCheckKt.checkNotNull(groups);
				AppLog.log(i + " -> " + groups.get(i).getFormat(0), null);
			}
		}
	}

	/**
	 * Visible overlay: refresh the time bar, cancel the running timer, start a
	 * PlayerControlsCountdownTimer. Hidden overlay: start a PlayerCountdownTimer only. Both paths
	 * then store the started timer and show the layout.
	 */
	public final void showControls() {
		CountDownTimer timer;
		if (isControlsVisible()) {
			updateTimeBar();
			this.hideTimer.cancel();
			ConstraintLayout layout = this.binding.layout;
			ArgumentCheckKt.checkNotNullExpressionValue("binding.layout", layout);
			ViewUtils.show(layout);
			long duration = this.hideTimeoutMs;
			timer = new PlayerControlsCountdownTimer(this, duration);
		} else {
			long duration = this.hideTimeoutMs;
			timer = new PlayerCountdownTimer(this, duration);
		}
		CountDownTimer startedTimer = timer.start();
		ArgumentCheckKt.checkNotNullExpressionValue("override fun show(durati\u2026nding.layout.show()\n    }", startedTimer);
		this.hideTimer = startedTimer;
		ConstraintLayout layout2 = this.binding.layout;
		ArgumentCheckKt.checkNotNullExpressionValue("binding.layout", layout2);
		ViewUtils.show(layout2);
	}

	public ExoPlayerControls(SmartExoPlayer exoController, PlayerControllerBinding binding, FragmentManager fragmentManager) {
		this.exoController = exoController;
		this.binding = binding;
		this.fragmentManager = fragmentManager;
		ExoPlayerControlsFocusListener focusChangeListener = new ExoPlayerControlsFocusListener(this);
		// All focusable views report to one shared listener, wrapped in four adapter classes given
		// int arguments from 2 to 4.
		binding.A.setOnFocusChangeListener(new FocusCallListener(focusChangeListener, 2));
		binding.C.setOnFocusChangeListener(new FocusNotifyListener(focusChangeListener, 2));
		binding.playPauseButton.setOnFocusChangeListener(new FocusDispatchListener(focusChangeListener, 3));
		binding.F.setOnFocusChangeListener(new FocusBranchListener(3, focusChangeListener));
		binding.u.setOnFocusChangeListener(new FocusCallListener(focusChangeListener, 3));
		binding.y.setOnFocusChangeListener(new FocusNotifyListener(focusChangeListener, 3));
		binding.v.setOnFocusChangeListener(new FocusDispatchListener(focusChangeListener, 4));
		binding.E.setOnFocusChangeListener(new FocusBranchListener(4, focusChangeListener));
		binding.r.setOnFocusChangeListener(new FocusCallListener(focusChangeListener, 4));
		binding.G.setOnFocusChangeListener(new FocusNotifyListener(focusChangeListener, 4));
		binding.timeBar.setEnabled(true);
		// Each key press on the time bar moves 10000 ms, which is 10 seconds.
		binding.timeBar.setKeyTimeIncrement(10000L);
		binding.timeBar.addListener(new TimeBarListener(this));
		this.hideTimeoutMs = 5000;
		// A 100 ms timer that does nothing, so hideTimer holds a timer before showControls or
		// cancelHideTimer first cancels it.
		CountDownTimer hideTimer = new CountDownTimer(100L, 50L) {

			@Override
			public final void onTick(long millisUntilFinished) {
			}

			@Override
			public final void onFinish() {
			}
		}.start();
		ArgumentCheckKt.checkNotNullExpressionValue("object : CountDownTimer(\u2026Finish() {}\n    }.start()", hideTimer);
		this.hideTimer = hideTimer;
	}

	/**
	 * Cancels the countdown and hides the layout now. The next showControls then sees the overlay
	 * hidden and takes its other branch.
	 */
	public final void cancelHideTimer() {
		this.hideTimer.cancel();
		ConstraintLayout layout = this.binding.layout;
		ArgumentCheckKt.checkNotNullExpressionValue("binding.layout", layout);
		ViewUtils.hide(layout);
	}

	/** The controller binding's names for play/pause, the icon refresh and stop. */
	public final void toggleExoPlayerPlayback() {
		togglePlayback();
	}

	public final void updateControls() {
		updatePlayPauseIcon();
	}

	/**
	 * Only pauses, rewinds to 0, refreshes the icon and shows the controls, through stopPlayback.
	 */
	public final void releasePlayer() {
		stopPlayback();
	}
}
