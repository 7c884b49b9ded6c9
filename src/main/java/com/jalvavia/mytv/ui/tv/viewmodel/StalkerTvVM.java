/*
 * Holds a Stalker TV repository and builds playable media items from stream URLs. The constructor
 * stores the repository and fixes mediaItemType to PROGRESSIVE. buildMediaItem turns a URL into an
 * ExoPlayer MediaItem with a capped live playback speed, then wraps it in a MediaItemResource
 * whose type is chosen from the ordinal of the requested type.
 */
package com.jalvavia.mytv.ui.tv.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.MediaItem;
import com.jalvavia.base.BaseVM;
import com.jalvavia.stalker.repository.StalkerTvRepository;
import com.jalvavia.tvmanager.repository.ChannelSortRepository;

import dispatch.DispatcherProvider;

import helper.FileHelper;

import app.playback.MediaItemResource;

import kotlin.NoWhenBranchMatchedException;

import checks.ArgumentCheckKt;

public final class StalkerTvVM extends BaseVM {

    public final StalkerTvRepository repository;
    public final TvUseCase.MediaItemType mediaItemType;

    public StalkerTvVM(DispatcherProvider dispatcherProvider,
                       StalkerTvRepository repository,
                       FileHelper fileHelperApp,
                       ChannelSortRepository channelSortRepository)
    {

        this.repository = repository;
        new MutableLiveData<>();
        new MutableLiveData<>();
        // Fixed for the view model's lifetime; buildMediaItem still takes its type as a parameter.
        mediaItemType = TvUseCase.MediaItemType.PROGRESSIVE;
        new MutableLiveData<>();
        org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd");
    }

    public final MediaItemResource buildMediaItem(String url, TvUseCase.MediaItemType type)
    {
        // Both checks run before any parsing, so a null url or type fails here.
        ArgumentCheckKt.checkNotNullParameter("url", url);
        ArgumentCheckKt.checkNotNullParameter("type", type);
        // A max playback speed of 1.02 lets the player run at most 2% faster than real time when
        // it catches up on a live stream.
        MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.parse(url))
                .setLiveConfiguration(new MediaItem.LiveConfiguration.Builder().setMaxPlaybackSpeed(1.02F).build()).build();
        // Ordinal 0 gives an HLS resource and ordinal 1 a PROGRESSIVE one, both wrapping the same
        // MediaItem; for example, a type with ordinal 1 yields a PROGRESSIVE resource. Any other
        // ordinal throws NoWhenBranchMatchedException.
        switch(type.ordinal())
        {
            case 0:
                return new MediaItemResource(TvUseCase.MediaItemType.HLS, mediaItem);
            case 1:
                return new MediaItemResource(TvUseCase.MediaItemType.PROGRESSIVE, mediaItem);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
