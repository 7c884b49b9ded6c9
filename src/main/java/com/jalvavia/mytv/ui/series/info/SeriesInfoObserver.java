/*
 * One Observer class covers two jobs, picked by kind: 0 handles a Series and any other value
 * handles a PlayerType. For a Series it records the name, binds it, reads the server url, username
 * and password from the stored profile, and observes the series info as LiveData with a
 * SeriesDetailObserver. It then shows the player button, loads the saved player type into
 * playerTypeLiveData (saving EXO_PLAYER first when reading fails) and registers a kind-1 observer
 * on that LiveData. The kind-1 path puts the type's title on the player button and saves which
 * navigation action leads to the matching player screen.
 */
package com.jalvavia.mytv.ui.series.info;

import android.content.SharedPreferences;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.p0_2;
import androidx.lifecycle.Observer;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.player.PlayerType;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.series.Series;
import com.jalvavia.xstream.viewmodel.XstreamViewModel;

import app.util.ViewUtils;

import kotlinx.serialization.json.Json;

import kotlin.NoWhenBranchMatchedException;

import binding.FragmentSeriesInfoBinding;

import rf.f_2;
import timber.log.Timber;

public final class SeriesInfoObserver implements Observer<Object> {
    /**
     * Only 0 selects the Series branch; every other value uses the default branch and expects data
     * to be a PlayerType.
     */
    public final int kind;
    public final SeriesInfoFragment fragment;

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                // Stays 0 when series.id is null; a non-numeric id makes Integer.parseInt throw,
                // and nothing here catches it.
                int seriesId = 0;
                SeriesInfoFragment fragment = this.fragment;
                Series series = (Series) data;
                f_2.f("this$0", fragment);
                fragment.setSeriesName(String.valueOf(series.name));
                ViewDataBinding binding = fragment.binding;
                f_2.c(binding);
                ((FragmentSeriesInfoBinding) binding).setSeries(series);
                XstreamViewModel viewModel = (XstreamViewModel) fragment.xstreamViewModel.getValue();
                // The url, username and password each come from a separate read of the same
                // generalProfile string, so they match as long as nothing rewrites it in between.
                String profileJson = SharedPrefExtensionKt.getSharedPrefs(fragment.V()).getString("generalProfile", "");
                Json json = SharedPrefExtensionKt.getJson();
                f_2.c(profileJson);
                String url = String.valueOf(((Profile) android.support.v4.media.b_2.d(Profile.class, json.getSerializersModule(), json, profileJson)).url);
                String usernameJson = SharedPrefExtensionKt.getSharedPrefs(fragment.V()).getString("generalProfile", "");
                f_2.c(usernameJson);
                String username = String.valueOf(((Profile) android.support.v4.media.b_2.d(Profile.class, json.getSerializersModule(), json,
                        usernameJson)).username);
                String passwordJson = SharedPrefExtensionKt.getSharedPrefs(fragment.V()).getString("generalProfile", "");
                f_2.c(passwordJson);
                String password = String.valueOf(((Profile) android.support.v4.media.b_2.d(Profile.class, json.getSerializersModule(), json,
                        passwordJson)).password);
                String seriesIdText = series.id;
                if (seriesIdText != null) {
                    seriesId = Integer.parseInt(seriesIdText);
                }

                viewModel.getClass();
                // Every Series value creates a new LiveData from the repository flow and a new
                // SeriesDetailObserver bound to this series.
                FlowLiveDataConversions.asLiveData(viewModel.repository.getSeriesInfo(url, username, password, seriesId)).observe(fragment.q(), new SeriesDetailObserver(fragment, series));
                binding = fragment.binding;
                f_2.c(binding);
                MaterialButton playerButton = ((FragmentSeriesInfoBinding) binding).player;
                f_2.e("binding.player", playerButton);
                ViewUtils.show(playerButton);
                MutableLiveData<PlayerType> playerTypeLiveData = fragment.getSeriesVm().playerTypeLiveData;
                PlayerType playerType;
                // If reading or decoding the saved player type throws, the catch stores EXO_PLAYER
                // under player_type and reads it back.
                try {
                    String playerTypeJson = SharedPrefExtensionKt.getSharedPrefs(fragment.V()).getString("player_type", "");
                    f_2.c(playerTypeJson);
                    playerType = (PlayerType) android.support.v4.media.b_2.d(PlayerType.class, json.getSerializersModule(), json, playerTypeJson);
                } catch (Exception e) {
                    PlayerType defaultType = PlayerType.EXO_PLAYER;
                    SharedPreferences preferences = SharedPrefExtensionKt.getSharedPrefs(fragment.V());
                    Json fallbackJson = SharedPrefExtensionKt.getJson();
                    String encoded = fallbackJson.encodeToString(kotlinx.serialization.SerializersKt.serializer(fallbackJson.getSerializersModule(), PlayerType.class), defaultType);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("player_type", encoded);
                    editor.apply();
                    // apply() updates the in-memory preferences right away, so this read already
                    // sees the value just written even before it reaches disk.
                    String playerTypeJson = SharedPrefExtensionKt.getSharedPrefs(fragment.V()).getString("player_type", "");
                    f_2.c(playerTypeJson);
                    playerType = (PlayerType) android.support.v4.media.b_2.d(PlayerType.class, fallbackJson.getSerializersModule(), fallbackJson, playerTypeJson);
                }

                // The value is set before the kind-1 observer is added; LiveData hands its current
                // value to a newly added observer once its owner is at least started, so that
                // observer still receives this type.
                playerTypeLiveData.setValue(playerType);
                // The kind-1 observer an earlier Series added goes first, so one stays registered
                // however many Series values arrive.
                fragment.getSeriesVm().playerTypeLiveData.removeObservers(fragment.q());
                fragment.getSeriesVm().playerTypeLiveData.observe(fragment.q(), new SeriesInfoObserver(fragment, 1));
                // Unlike the IO job in the history observer, this call passes null instead of a
                // dispatcher.
                p0_2.W(fragment.lifecycleScope, null, new CollectFavouriteJob(fragment, series, null), 3);
                return;
            }
            default: {
                SeriesInfoFragment fragment = this.fragment;
                // In practice this is kind 1, created above with playerTypeLiveData as its source.
                PlayerType playerType = (PlayerType) data;

                f_2.f("this$0", fragment);
                if (Timber.treeCount() > 0) {
                    String message = String.valueOf(playerType);
                    Timber.d(message);
                }

                ViewDataBinding binding = fragment.binding;
                f_2.c(binding);
                ((FragmentSeriesInfoBinding) binding).player.setText(playerType.title);
                // ExoPlayer (1) goes to the ExoPlayer screen and Android's MediaPlayer (2) to the
                // Android player screen.
                int actionIndex = playerType == PlayerType.ANDROID_PLAYER ? 2 : 1;
                int actionId;
                // The line above only yields 1 or 2, so the exception branch cannot be reached;
                // for example EXO_PLAYER, like any type other than ANDROID_PLAYER, gives 1 and the
                // series player action.
                if (actionIndex != 1) {
                    if (actionIndex != 2) {
                        throw new NoWhenBranchMatchedException();
                    }

                    actionId = R.id.action_seriesInfoFragment_to_seriesAndroidPlayerFragment;
                } else {
                    actionId = R.id.action_seriesInfoFragment_to_seriesPlayerFragment;
                }

                // The action id is only saved here; this observer does no navigation itself.
                fragment.seriesToPlayerActionId = actionId;
                return;
            }
        }

    }

    /**
     * Kind 0 is meant for a LiveData of Series and kind 1 for playerTypeLiveData, as the Series
     * branch shows.
     */
    public SeriesInfoObserver(SeriesInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
