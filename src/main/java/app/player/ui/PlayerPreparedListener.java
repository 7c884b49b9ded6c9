/*
 * Runs when the MediaPlayer of a MovieAndroidPlayerFragment reports it is prepared. It starts
 * playback, hides the loading spinner, seeks to the saved watch position, collects the player's
 * tracks into the fragment and then wires the audio and subtitle buttons. The order matters:
 * tracks is filled before the audio and subtitle lists are filtered from it. Those lists are
 * assigned before the buttons get listeners that are handed the fragment.
 */
package app.player.ui;

import android.media.MediaPlayer;

import androidx.databinding.ViewDataBinding;

import app.binding.PlayerFullscreenBindingBase;
import app.util.ViewUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jalvavia.mytv.player.AndroidPlayerControls;
import com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment;
import com.jalvavia.tvmanager.data.movie.MovieWatchHistory;
import player.tracks.AndroidPlayerTrack;
import tracks.TrackHelper;
import ui.listeners.ActionClickListener;

import java.util.ArrayList;

import rf.f_2;
import kotlin.jvm.internal.TypeIntrinsics;

import listeners.SwitchClickListener;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MovieAndroidPlayerFragment fragment;
    /**
     * May be null, as may its lastPosition; in either case no seek happens and playback starts
     * from the beginning.
     */
    public final MovieWatchHistory history;

    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer player) {
        MovieAndroidPlayerFragment movieAndroidPlayerFragment = this.fragment;
        MovieWatchHistory movieWatchHistory = this.history;
        player.start();
        ViewDataBinding viewDataBinding = movieAndroidPlayerFragment.binding;
        f_2.c(viewDataBinding);
        SpinKitView spinKitView = ((PlayerFullscreenBindingBase) viewDataBinding).spin;
        ViewUtils.hide(spinKitView);
        long position = 0;
        Long savedPosition;
        long longValue = (movieWatchHistory == null || (savedPosition = movieWatchHistory.lastPosition) == null) ? 0L : savedPosition.longValue();
        // A saved position of 10 or less is ignored, so only a position above 10 triggers a seek.
        // The second read of lastPosition yields the same value checked here.
        if (longValue > 10) {
            AndroidPlayerControls playerControls = movieAndroidPlayerFragment.getAndroidPlayerControls();
            Long storedPosition = movieWatchHistory != null ? movieWatchHistory.lastPosition : null;
            if (storedPosition != null) {
                position = storedPosition.longValue();
            }
            playerControls.seekTo(position);
        }
        MediaPlayer.TrackInfo[] trackInfo = player.getTrackInfo();
        int index = 0;
        // Each track is wrapped with its position in the array that getTrackInfo returns, so index
        // 0 is the first track the player reports.
        for (Object obj : kotlin.collections.ArraysKt.asList(trackInfo)) {
            int nextIndex = index + 1;
            // index only turns negative after int overflow; the loop then throws instead of
            // wrapping around.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The fragment's tracks collect every track, and the audio and subtitle lists below are
            // filtered from it.
            movieAndroidPlayerFragment.tracks.add(new AndroidPlayerTrack(index, (MediaPlayer.TrackInfo) obj));
            index = nextIndex;
        }
        movieAndroidPlayerFragment.getTrackHelper();
        ArrayList audioTracks = TrackHelper.filterByType(2, movieAndroidPlayerFragment.tracks);
        TypeIntrinsics.asMutableList(audioTracks);
        movieAndroidPlayerFragment.audioTracks = audioTracks;
        movieAndroidPlayerFragment.getTrackHelper();
        ArrayList subtitleTracks = TrackHelper.filterByType(3, movieAndroidPlayerFragment.tracks);
        TypeIntrinsics.asMutableList(subtitleTracks);
        movieAndroidPlayerFragment.subtitleTracks = subtitleTracks;
        ViewDataBinding viewDataBinding2 = movieAndroidPlayerFragment.binding;
        f_2.c(viewDataBinding2);
        ((PlayerFullscreenBindingBase) viewDataBinding2).controls.audioButton.setOnClickListener(new ActionClickListener(4, movieAndroidPlayerFragment));
        ViewDataBinding viewDataBinding3 = movieAndroidPlayerFragment.binding;
        f_2.c(viewDataBinding3);
        ((PlayerFullscreenBindingBase) viewDataBinding3).controls.subtitleButton.setOnClickListener(new SwitchClickListener(7, movieAndroidPlayerFragment));
    }

    public PlayerPreparedListener(MovieAndroidPlayerFragment movieAndroidPlayerFragment, MovieWatchHistory movieWatchHistory) {
        this.fragment = movieAndroidPlayerFragment;
        this.history = movieWatchHistory;
    }
}
