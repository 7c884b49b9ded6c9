/*
 * Handles each SeriesHistory value seen for one series on the series info fragment. Every value,
 * null included, is first handed with a new LoadWatchHistoryJob to p0_2.W together with the
 * fragment's lifecycleScope and the IO dispatcher. A null value makes the observer build a
 * starting history from the stored profile id and the first season and first episode in
 * fragment.seriesDetail, then pass it to SeriesVM.insertSeriesHistory. A non-null value fills the
 * season and episode labels on the binding and sets the value on seriesHistoryLiveData.
 */
package com.jalvavia.mytv.ui.series.info;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.p0_2;
import androidx.lifecycle.Observer;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.series.Series;
import com.jalvavia.tvmanager.data.series.SeriesHistory;

import java.util.List;

import kotlinx.serialization.json.Json;

import binding.FragmentSeriesInfoBinding;

import rf.f_2;

import app.model.series.Episode;
import app.model.series.SeriesDetail;
import timber.log.Timber;

public final class SeriesHistoryObserver implements Observer<Object> {
    public final SeriesInfoFragment fragment;
    public final Series series;

    @Override
    public final void onChanged(Object data) {
        SeriesInfoFragment fragment = this.fragment;
        Series series = this.series;
        SeriesHistory history = (SeriesHistory) data;
        // Despite its name this is the planted Timber tree count; logs are written only when it is
        // above zero.
        int logLevel = Timber.treeCount();
        String episodeId = null;
        if (logLevel > 0) {
            Timber.d(String.valueOf(history));
        }

        // Runs before the null check, so the job receives the history exactly as observed, null or
        // not.
        p0_2.W(fragment.lifecycleScope, kotlinx.coroutines.Dispatchers.getIO(), new LoadWatchHistoryJob(fragment, series, history, null), 2);
        if (Timber.treeCount() > 0) {
            String message = String.valueOf(history);
            Timber.d(message);
        }

        if (history == null) {
            if (Timber.treeCount() > 0) {
                String message = "insertSeriesHistory";
                Timber.d(message);
            }

            SeriesVM seriesVm = fragment.getSeriesVm();
            f_2.e("series", series);
            SeriesDetail seriesDetail = fragment.seriesDetail;
            // Without seriesDetail the method ends by throwing, before any history is built or
            // inserted.
            if (seriesDetail == null) {
                f_2.l("seriesDetail");
                throw null;
            }
            SeriesHistory newHistory;
            try {
                // The profile comes from the JSON stored under generalProfile, with an empty
                // string as the default when the key is absent.
                String profileJson = SharedPrefExtensionKt.getSharedPrefs(fragment.V()).getString("generalProfile", "");
                Json json = SharedPrefExtensionKt.getJson();
                f_2.c(profileJson);
                String profileId = String.valueOf(((Profile) android.support.v4.media.b_2.d(Profile.class, json.getSerializersModule(), json, profileJson)).id);
                String seriesId = series.id;
                // An empty season list or an empty episode list throws here, and the catch below
                // takes over.
                String seasonId = seriesDetail.seasonList.get(0).seasonId;
                List<Episode> episodes = seriesDetail.seasonList.get(0).episodeList;
                // A null episode list or a null first episode leaves episodeId null, so
                // String.valueOf stores the text null as the episode id.
                if (episodes != null) {
                    Episode episode = episodes.get(0);
                    if (episode != null) {
                        episodeId = episode.episodeId;
                    }
                }
                newHistory = new SeriesHistory(profileId, seriesId, seasonId, String.valueOf(episodeId));
            } catch (Exception e) {
                String profileJson = SharedPrefExtensionKt.getSharedPrefs(fragment.V()).getString("generalProfile", "");
                Json json = SharedPrefExtensionKt.getJson();
                f_2.c(profileJson);
                String profileId = String.valueOf(((Profile) android.support.v4.media.b_2.d(Profile.class, json.getSerializersModule(), json, profileJson)).id);
                newHistory = new SeriesHistory(profileId, series.id, "", "");
            }

            seriesVm.insertSeriesHistory(newHistory);
        } else {
            if (Timber.treeCount() > 0) {
                String message = "refreshSeasonAndEpisodesButtons " + history;
                Timber.d(message);
            }

            ViewDataBinding binding = fragment.binding;
            f_2.c(binding);
            FragmentSeriesInfoBinding infoBinding = (FragmentSeriesInfoBinding) binding;
            // The season id is shown as stored, while the episode label is one-based: episodeIndex
            // 0 shows Episode 1.
            infoBinding.season.setText("Season " + history.seasonId);
            binding = fragment.binding;
            f_2.c(binding);
            infoBinding = (FragmentSeriesInfoBinding) binding;
            infoBinding.episode.setText("Episode " + (history.episodeIndex + 1));
            // The same history object is passed on to the view model.
            fragment.getSeriesVm().seriesHistoryLiveData.setValue(history);
        }

    }

    public SeriesHistoryObserver(SeriesInfoFragment fragment, Series series) {
        this.fragment = fragment;
        this.series = series;
    }
}
