/*
 * Runs an on-screen control overlay for a MediaPlayer-backed player. It reads the position and
 * duration into a seek bar and two time labels, starts or pauses playback, and swaps the
 * play/pause icon. Each visible change ends in showControls, which starts a new countdown of
 * hideTimeoutMs and stores it in the shared hideTimer. The constructor gives hideTimer a short
 * empty timer, so the field holds a timer before the first showControls call. Player reads give
 * null when there is no MediaPlayer, and a read that throws is logged and becomes 0. Every focus
 * listener on the binding's views reports to one AndroidPlayerControlsFocusListener.
 */
package com.jalvavia.mytv.player;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p0_2;

import checks.ArgumentCheckKt;

import com.jalvavia.mytv.formula_mobile.mobile.R;

import app.player.listeners.ControlsCountdownTimer;
import app.player.listeners.FocusBranchListener;
import app.player.listeners.FocusCallListener;
import app.player.listeners.FocusDispatchListener;
import app.player.listeners.FocusNotifyListener;
import app.player.listeners.PlaybackCountdownTimer;

import binding.PlayerAndroidControllerBinding;

import logging.AppLog;

import androidplayer.SmartAndroidPlayer;

import app.util.ViewUtils;

public final class AndroidPlayerControls {
	/**
	 * Set to 5000 by the constructor and used as the length of every countdown that showControls
	 * starts.
	 */
	public final int hideTimeoutMs;

	public final PlayerAndroidControllerBinding binding;

	public final FragmentManager fragmentManager;

	/**
	 * The countdown currently running. showControls replaces it, and in its visible branch it
	 * cancels it first.
	 */
	public CountDownTimer hideTimer;

	public final SmartAndroidPlayer mediaController;

	/** The player under the screens' name. */
	public final SmartAndroidPlayer getPlayer() {
		return mediaController;
	}

	/**
	 * Reads the position and then the duration from the same player field, each under its own try,
	 * so one failing read does not stop the other.
	 */
	public final void updateProgress() {
		Long position;
		Long duration;

		SmartAndroidPlayer mediaController = this.mediaController;
		mediaController.getClass();
		try {
			MediaPlayer mediaPlayer = mediaController.mediaPlayer;
			position = mediaPlayer != null ? (long) mediaPlayer.getCurrentPosition() : null;
		} catch (Exception e) {
			AppLog.logError(e);
			position = 0L;
		}
		mediaController = this.mediaController;
		mediaController.getClass();
		try {
			MediaPlayer mediaPlayer = mediaController.mediaPlayer;
			duration = mediaPlayer != null ? (long) mediaPlayer.getDuration() : null;
		} catch (Exception e) {
			AppLog.logError(e);
			duration = 0L;
		}
		// With no player the duration is null and there is nothing to show. A read that throws is
		// logged and turned into 0, which only skips the seek bar.
		if (duration == null) return;
		if ((long) duration > 0) {
			ArgumentCheckKt.checkNotNull(position);
			// Progress is measured in thousandths of the duration. For example, position 30000 ms
			// and duration 120000 ms give 30000 * 1000 / 120000 = 250. The multiply runs before
			// the divide so that integer division does not truncate to 0.
			long progress = position * 1000L / duration;
			this.binding.seekBar.setProgress((int) progress);
		}
		// The labels are set whenever duration is non-null, including when it is 0.
		ArgumentCheckKt.checkNotNull(position);
		this.binding.positionText.setText(p0_2.j0(position));
		this.binding.durationText.setText(p0_2.j0(duration));
		position.longValue();
	}

	/**
	 * Uses the same read as updateProgress: null with no MediaPlayer, and 0 after a logged
	 * exception.
	 */
	public final Long getPosition() {
		SmartAndroidPlayer mediaController = this.mediaController;
		mediaController.getClass();
		Long result;
		try {
			MediaPlayer mediaPlayer = mediaController.mediaPlayer;
			result = mediaPlayer != null ? (long) mediaPlayer.getCurrentPosition() : null;
		} catch (Exception e) {
			AppLog.logError(e);
			result = 0L;
		}
		return result;
	}

	/**
	 * The overlay counts as shown only when binding.layout is VISIBLE. showControls uses this to
	 * choose its timer branch.
	 */
	public final boolean isControlsVisible() {
		ConstraintLayout layout = this.binding.layout;
		ArgumentCheckKt.checkNotNullExpressionValue("binding.layout", layout);
		return layout.getVisibility() == View.VISIBLE;
	}

	/**
	 * Pauses, rewinds to 0, and refreshes the icon, which already calls showControls. The second
	 * showControls then finds the overlay visible, cancels that timer and starts a new one.
	 */
	public final void stopPlayback() {
		MediaPlayer mediaPlayer = mediaController.mediaPlayer;
		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
		mediaController.seekTo(0L);
		updatePlayPauseIcon();
		showControls();
	}

	/**
	 * Passes the position, even a null one, straight to the controller.
	 */
	public final void seekTo(Long position) {
		mediaController.seekTo(position);
	}

	/**
	 * Shows the pause icon only while the player reports playing. With no player, or when paused,
	 * it shows the play icon. It then moves focus to the button and restarts the hide countdown
	 * through showControls.
	 */
	public final void updatePlayPauseIcon() {
		MediaPlayer mediaPlayer = mediaController.mediaPlayer;
		if (ArgumentCheckKt.areEqual(mediaPlayer != null ? Boolean.valueOf(mediaPlayer.isPlaying()) : null, Boolean.TRUE)) {
			binding.playPauseButton.setIconResource(R.drawable.ic_media_pause);
		} else {
			binding.playPauseButton.setIconResource(R.drawable.ic_media_play);
		}
		binding.playPauseButton.requestFocus();
		showControls();
	}

	/**
	 * Pauses when playing, otherwise starts. With no MediaPlayer nothing happens. The icon is not
	 * refreshed here.
	 */
	public final void togglePlayback() {
		SmartAndroidPlayer videoPlayer = this.mediaController;
		MediaPlayer mediaPlayer = videoPlayer.mediaPlayer;
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			MediaPlayer mediaPlayer2 = videoPlayer.mediaPlayer;
			if (mediaPlayer2 != null) {
				mediaPlayer2.pause();
			}
		} else {
			MediaPlayer mediaPlayer2 = videoPlayer.mediaPlayer;
			if (mediaPlayer2 != null) {
				mediaPlayer2.start();
			}
		}
	}

	/**
	 * When the overlay is visible, this refreshes progress, cancels the running timer and starts a
	 * PlaybackCountdownTimer. When it is hidden, it starts a ControlsCountdownTimer without those
	 * two steps. Both branches end by storing the new timer and showing the layout.
	 */
	public final void showControls() {
		final AndroidPlayerControls controls = this;

		long duration;

		CountDownTimer timer;
		if (isControlsVisible()) {
			updateProgress();
			hideTimer.cancel();
			ConstraintLayout layout = controls.binding.layout;
			ArgumentCheckKt.checkNotNullExpressionValue("binding.layout", layout);
			ViewUtils.show(layout);
			duration = (long) hideTimeoutMs;

			timer = new PlaybackCountdownTimer(this, duration);
		}
		else {
			duration = (long) hideTimeoutMs;

			timer = new ControlsCountdownTimer(this, duration);
		}
		// start() returns the timer itself, and it is kept so a later call can cancel it.
		CountDownTimer hideTimer = timer.start();
		ArgumentCheckKt.checkNotNullExpressionValue("override fun show(durati\u2026\tbinding.layout.show()\n\t}", hideTimer);
		controls.hideTimer = hideTimer;
		ConstraintLayout layout = controls.binding.layout;
		ArgumentCheckKt.checkNotNullExpressionValue("binding.layout", layout);
		ViewUtils.show(layout);
	}

	public AndroidPlayerControls(SmartAndroidPlayer mediaController, PlayerAndroidControllerBinding viewBinding, FragmentManager fragmentManager) {
		this.mediaController = mediaController;
		this.binding = viewBinding;
		this.fragmentManager = fragmentManager;
		// One listener is shared by every focusable control. Each view wraps it in one of four
		// adapter classes, each given an int argument.
		AndroidPlayerControlsFocusListener focusChangeListener = new AndroidPlayerControlsFocusListener(this);

		viewBinding.A.setOnFocusChangeListener(new FocusDispatchListener(focusChangeListener, 0));
		viewBinding.C.setOnFocusChangeListener(new FocusBranchListener(0, focusChangeListener));
		viewBinding.playPauseButton.setOnFocusChangeListener(new FocusCallListener(focusChangeListener, 0));
		viewBinding.F.setOnFocusChangeListener(new FocusNotifyListener(focusChangeListener, 0));
		viewBinding.u.setOnFocusChangeListener(new FocusDispatchListener(focusChangeListener, 1));
		viewBinding.y.setOnFocusChangeListener(new FocusBranchListener(1, focusChangeListener));
		viewBinding.v.setOnFocusChangeListener(new FocusCallListener(focusChangeListener, 1));
		viewBinding.E.setOnFocusChangeListener(new FocusNotifyListener(focusChangeListener, 1));
		viewBinding.r.setOnFocusChangeListener(new FocusDispatchListener(focusChangeListener, 2));
		viewBinding.G.setOnFocusChangeListener(new FocusBranchListener(2, focusChangeListener));
		viewBinding.seekBar.setEnabled(true);
		hideTimeoutMs = 5000;
		// A 100 ms timer that does nothing, started so hideTimer is non-null when showControls
		// first cancels it.
		CountDownTimer hideTimer = new CountDownTimer(100L, 50L) {

			@Override
			public final void onTick(long millisUntilFinished) {
			}

			@Override
			public final void onFinish() {
			}
		}.start();
		ArgumentCheckKt.checkNotNullExpressionValue("object : CountDownTimer(\u2026 onFinish() {}\n\t}.start()", hideTimer);
		this.hideTimer = hideTimer;
	}
}
