/*
 * Shows MediaPlayer subtitle cues in the Android player fragment by copying each cue's text into
 * the binding's subtitle property, which replaces any earlier cue.
 */
package series.player.observers;

import android.media.MediaPlayer;
import android.media.TimedText;

import androidx.databinding.ViewDataBinding;

import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment;

import binding.FragmentSeriesAndroidPlayerBinding;

public final class TimedTextListener implements MediaPlayer.OnTimedTextListener {
    public final SeriesAndroidPlayerFragment fragment;

    public TimedTextListener(SeriesAndroidPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimedText(MediaPlayer mediaPlayer, TimedText timedText) {
        // The binding is read through the BaseDialogFragment type and then cast to the series
        // player binding to reach setSubtitle.
        BaseDialogFragment owner = this.fragment;
        // A null sample, or one with null text, ends the cue: the subtitle is cleared.
        ViewDataBinding binding = owner.binding;
        rf.f_2.c(binding);
        ((FragmentSeriesAndroidPlayerBinding) binding).setSubtitle(timedText != null ? timedText.getText() : null);
    }
}
