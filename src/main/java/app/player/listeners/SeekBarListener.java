/*
 * Connects a SeekBar to the player. Touch start and stop bring up the controls, and stop also
 * refreshes progress and the play/pause icon. User drags are turned into a seek position from the
 * progress value and the media duration. Changes that the code itself makes to the bar are
 * ignored.
 */
package app.player.listeners;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.jalvavia.mytv.player.AndroidPlayerControls;

import logging.AppLog;
import androidplayer.SmartAndroidPlayer;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AndroidPlayerControls player;

    public SeekBarListener(AndroidPlayerControls player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. This stops the updateProgress call below, if it sets the bar's
        // progress itself, from seeking again on every refresh.
        if (!fromUser) {
            return;
        }
        SmartAndroidPlayer mediaController = this.player.mediaController;
        mediaController.getClass();
        Long noPosition = null;
        Long duration;
        try {
            MediaPlayer mediaPlayer = mediaController.mediaPlayer;
            // With no MediaPlayer the duration is null, and seekTo is then called with null.
            duration = mediaPlayer != null ? Long.valueOf((long) mediaPlayer.getDuration()) : null;
        } catch (Exception exception) {
            AppLog.report(exception);
            // If reading the duration fails, seekTo receives null and the position stays.
            duration = null;
        }
        Long total = duration != null ? duration : null;
        // Scales progress by the duration over 1000. For example, a duration of 120000 ms with
        // progress 250 gives 120000*250/1000 = 30000 ms.
        Long position = total != null ? Long.valueOf(total * (long) progress / 1000L) : null;
        this.player.mediaController.seekTo(position != null ? Long.valueOf(position.longValue()) : noPosition);
        // The position is refreshed right after seeking, so the shown progress follows the new
        // position.
        this.player.updateProgress();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.player.showControls();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.player.updateProgress();
        this.player.updatePlayPauseIcon();
        this.player.showControls();
    }
}
