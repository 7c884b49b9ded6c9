package app.player.ui;

import android.media.MediaPlayer;
import android.media.TimedText;

import androidx.databinding.ViewDataBinding;

import app.binding.PlayerFullscreenBindingBase;
import com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment;

import rf.f_2;

/**
 * Copies each timed-text cue from the platform MediaPlayer into the fullscreen binding's subtitle
 * text.
 */
public final class SubtitleListener implements MediaPlayer.OnTimedTextListener {
    public final MovieAndroidPlayerFragment fragment;

    @Override // android.media.MediaPlayer.OnTimedTextListener
    public void onTimedText(MediaPlayer player, TimedText text) {
        MovieAndroidPlayerFragment movieAndroidPlayerFragment = this.fragment;
        // A null sample, or one with null text, ends the cue: the subtitle is cleared until the
        // next one.
        ViewDataBinding viewDataBinding = movieAndroidPlayerFragment.binding;
        f_2.c(viewDataBinding);
        ((PlayerFullscreenBindingBase) viewDataBinding).setSubtitleText(text != null ? text.getText() : null);
    }

    public SubtitleListener(MovieAndroidPlayerFragment movieAndroidPlayerFragment) {
        this.fragment = movieAndroidPlayerFragment;
    }
}
