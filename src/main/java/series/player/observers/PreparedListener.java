/*
 * Runs once the MediaPlayer has prepared the stream. It starts playback, hides the loading spinner
 * and records every track with its index in the fragment. It then stores the audio and subtitle
 * tracks as separate lists. The audio and subtitle button listeners are attached only after both
 * lists are stored. So a tap can never find them unset.
 */
package series.player.observers;

import android.media.MediaPlayer;

import androidx.databinding.ViewDataBinding;

import app.click.ClickListener;

import com.github.ybq.android.spinkit.SpinKitView;
import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment;

import binding.FragmentSeriesAndroidPlayerBinding;

import java.util.ArrayList;
import java.util.Iterator;

import listeners.ViewClickListener;

import tracks.TrackHelper;

import player.tracks.AndroidPlayerTrack;

import app.util.ViewUtils;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final SeriesAndroidPlayerFragment fragment;

    public PreparedListener(SeriesAndroidPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        SeriesAndroidPlayerFragment fragment = this.fragment;
        mediaPlayer.start();
        ViewDataBinding binding = fragment.binding;
        rf.f_2.c(binding);
        SpinKitView spin = ((FragmentSeriesAndroidPlayerBinding) binding).spin;
        ViewUtils.hide(spin);
        MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
        // The index counts from 0 in array order, so each AndroidPlayerTrack holds its position in
        // getTrackInfo's array. For example, the third entry gets 2.
        Iterator iterator = kotlin.collections.ArraysKt.asList(trackInfo).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // The int index could wrap negative past Integer.MAX_VALUE, and the Kotlin runtime
            // reports that as an overflow. throwIndexOverflow always throws, so the throw after it
            // is never reached.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            MediaPlayer.TrackInfo info = (MediaPlayer.TrackInfo) item;
            // The tracks are appended to the fragment's existing list rather than replacing it.
            fragment.tracks.add(new AndroidPlayerTrack(index, info));
            index = nextIndex;
        }
        // Track types 2 and 3 are MediaPlayer's audio and timed text tracks.
        fragment.getViewModel();
        ArrayList audioTracks = TrackHelper.filterByType(2, fragment.tracks);
        fragment.audioTracks = audioTracks;
        fragment.getViewModel();
        ArrayList textTracks = TrackHelper.filterByType(3, fragment.tracks);
        fragment.textTracks = textTracks;
        // The buttons are wired last, after audioTracks and textTracks are stored, so their
        // handlers see filled lists.
        ViewDataBinding audioBinding = fragment.binding;
        rf.f_2.c(audioBinding);
        ((FragmentSeriesAndroidPlayerBinding) audioBinding).controls.audioButton.setOnClickListener(new ViewClickListener(4, fragment));
        ViewDataBinding subtitleBinding = fragment.binding;
        rf.f_2.c(subtitleBinding);
        ((FragmentSeriesAndroidPlayerBinding) subtitleBinding).controls.subtitleButton.setOnClickListener(new ClickListener(13, fragment));
    }
}
