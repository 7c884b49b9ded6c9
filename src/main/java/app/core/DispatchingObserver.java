/*
 * One LiveData observer class serves three unrelated callbacks, chosen by the kind code given at
 * construction, and each case casts the three stored objects to its own types. Kind 0 shows or
 * hides a pulsing connection indicator from a network status. Kind 1 passes a loaded series
 * history to the series player fragment. Any other kind fills episode posters, installs a new
 * episode adapter, builds a stream URL from stored credentials and starts async preparation of the
 * Android media player. Any throwable from a case is thrown again unchanged through a generic
 * helper, so checked exceptions such as those from setDataSource escape onChanged undeclared.
 */
package app.core;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.MainActivity;
import com.jalvavia.mytv.service.broadcast.NetworkStatus;
import com.jalvavia.mytv.ui.series.player.BaseSeriesPlayerFragment;
import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.series.SeriesHistory;
import com.jalvavia.xstream.api.model.auth.Auth;
import com.jalvavia.xstream.api.model.auth.ServerInfo;
import com.jalvavia.xstream.api.model.auth.UserInfo;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;
import binding.FragmentSeriesAndroidPlayerBinding;
import app.episodes.HorizontalEpisodeAdapter;
import app.model.series.Episode;
import app.model.series.SeriesDetail;
import app.util.ViewUtils;
import series.player.observers.TimedTextListener;
import series.player.observers.PreparedListener;

public final class DispatchingObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 and 1 are handled explicitly and every other value falls
     * to the media-player branch, so an unexpected code still runs that branch and its casts.
     */
    public final int kind;
    /**
     * Meaning depends on kind: for 0 an ImageView, TextView and Animation; for 1 the player
     * fragment, series detail and poster string; otherwise series detail, poster string and
     * Android player fragment. Passing other types fails with ClassCastException at the first
     * cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchingObserver(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onChanged(Object it) {
        try {
            switch (kind) {
                case 0: {
                    {
                        NetworkStatus networkStatus = (NetworkStatus) it;
                        int noFlags = MainActivity.NO_FLAGS;

                        ImageView connectionImageView = (ImageView) first;
                        TextView connectionTextView = (TextView) second;
                        Animation animation = (Animation) third;

                        // Connected stops both animations before hiding the views. A status that
                        // enters neither branch leaves the indicator exactly as it was.
                        if (networkStatus instanceof NetworkStatus.Connected) {
                            connectionImageView.clearAnimation();
                            connectionTextView.clearAnimation();
                            ViewUtils.hide(connectionImageView);
                            ViewUtils.hide(connectionTextView);
                        } else if (rf.f_2.a(networkStatus, NetworkStatus.Disconnected.INSTANCE)) {
                            rf.f_2.e("connectionImageView", connectionImageView);
                            ViewUtils.show(connectionImageView);
                            rf.f_2.e("connectionTextView", connectionTextView);
                            ViewUtils.show(connectionTextView);
                            connectionImageView.startAnimation(animation);
                            connectionTextView.startAnimation(animation);
                        }
                    }
                    break;
                }
                case 1: {
                    // The observed value is the history record; the other three arguments are the
                    // stored objects in their construction order.
                    BaseSeriesPlayerFragment.onHistoryLoaded(
                            (BaseSeriesPlayerFragment) first,
                            (SeriesDetail) second,
                            (String) third,
                            (SeriesHistory) it);
                    break;
                }
                default: {
                    SeriesDetail series = (SeriesDetail) first;
                    String poster = (String) second;
                    SeriesAndroidPlayerFragment androidPlayerFragment = (SeriesAndroidPlayerFragment) third;
                    SeriesHistory history = (SeriesHistory) it;

                    int DEFAULT_ID = SeriesAndroidPlayerFragment.DEFAULT_ID;
                    rf.f_2.f("$poster", poster);
                    rf.f_2.f("this$0", androidPlayerFragment);

                    // The season comes from the history's seasonIndex, and a value outside
                    // seasonList throws IndexOutOfBoundsException, which propagates out of
                    // onChanged.
                    List<Episode> episodes = series.seasonList.get(history.seasonIndex).episodes;
                    int s = 0;

                    int size = 0;
                    // A null episode list gives size 0, so the loop body never runs. Otherwise
                    // each non-null episode gets the series poster, replacing any poster it had.
                    // For three episodes, s and x step 0, 1, 2 and the loop stops when x reaches
                    // 3.
                    if (episodes != null) {
                        size = episodes.size();
                    }
                    for (int x = 0; x < size;) {
                        Episode episode = null;
                        if (episodes != null) {
                            episode = episodes.get(s);
                        }
                        if (episode != null) {
                            episode.poster = poster;
                        }
                        s++;
                        x = s;
                    }

                    // A new adapter replaces any earlier one each time a history value arrives,
                    // and it is attached to the episode list before its items are set.
                    androidPlayerFragment.horizontalEpisodeAdapter = new HorizontalEpisodeAdapter();

                    ViewDataBinding viewDataBinding = androidPlayerFragment.binding;
                    rf.f_2.c(viewDataBinding);

                    FragmentSeriesAndroidPlayerBinding viewDataBinding1 = (FragmentSeriesAndroidPlayerBinding) viewDataBinding;

                    HorizontalEpisodeAdapter episodeAdapter = androidPlayerFragment.horizontalEpisodeAdapter;
                    if (episodeAdapter == null) {
                        rf.f_2.l("horizontalEpisodeAdapter");
                        throw null;
                    }
                    viewDataBinding1.controls.episodeList.setAdapter(episodeAdapter);

                    BaseRecyclerAdapter horizontalEpisodeAdapter = androidPlayerFragment.horizontalEpisodeAdapter;
                    if (horizontalEpisodeAdapter == null) {
                        rf.f_2.l("horizontalEpisodeAdapter");
                        throw null;
                    }

                    rf.f_2.c(episodes);

                    horizontalEpisodeAdapter.setItems(episodes);

                    // Host, port, username and password each come from a separate parse of the
                    // stored auth JSON. If serverInfo or userInfo is missing, String.valueOf turns
                    // the null into the text "null" instead of throwing. For example, a record
                    // without serverInfo yields host and port both equal to "null", and these go
                    // into the URL.
                    SeriesVM seriesViewModel = androidPlayerFragment.getViewModel();
                    SharedPreferences sp = SharedPrefExtensionKt.getSharedPrefs(androidPlayerFragment.V());
                    String authValue = sp.getString("xstreamAuth", "");
                    kotlinx.serialization.json.Json json = SharedPrefExtensionKt.getJson();

                    rf.f_2.c(authValue);

                    ServerInfo serverInfo = ((Auth) android.support.v4.media.b_2.d(Auth.class, json.getSerializersModule(), json, authValue)).serverInfo;
                    String host = String.valueOf(serverInfo != null ? serverInfo.url : null);

                    SharedPreferences sp2 = SharedPrefExtensionKt.getSharedPrefs(androidPlayerFragment.V());
                    String authValue2 = sp2.getString("xstreamAuth", "");
                    rf.f_2.c(authValue2);

                    ServerInfo serverInfo2 = ((Auth) android.support.v4.media.b_2.d(Auth.class, json.getSerializersModule(), json, authValue2)).serverInfo;
                    String port = String.valueOf(serverInfo2 != null ? serverInfo2.port : null);

                    SharedPreferences sp3 = SharedPrefExtensionKt.getSharedPrefs(androidPlayerFragment.V());
                    String authValue3 = sp3.getString("xstreamAuth", "");

                    rf.f_2.c(authValue3);

                    UserInfo userInfo = ((Auth) android.support.v4.media.b_2.d(Auth.class, json.getSerializersModule(), json, authValue3)).userInfo;
                    String u = String.valueOf(userInfo != null ? userInfo.username : null);

                    SharedPreferences sp4 = SharedPrefExtensionKt.getSharedPrefs(androidPlayerFragment.V());
                    String authValue4 = sp4.getString("xstreamAuth", "");
                    rf.f_2.c(authValue4);

                    UserInfo userInfo2 = ((Auth) android.support.v4.media.b_2.d(Auth.class, json.getSerializersModule(), json, authValue4)).userInfo;
                    String escapedContainer = String.valueOf(userInfo2 != null ? userInfo2.password : null);


                    seriesViewModel.getClass();

                    // The episode id comes from the history record, the container from the episode (mkv when it has none).
                    String url = SeriesVM.buildStreamUrl(
                            host,
                            port,
                            u,
                            escapedContainer,
                            ((SeriesHistory)it).episodeId,
                            episodes.get(history.episodeIndex).playExtension != null ? episodes.get(history.episodeIndex).playExtension : "mkv"
                    );

                    // The player steps run in a fixed order: the timed-text listener and data
                    // source are set, then prepareAsync starts. setDataSource must come first,
                    // because MediaPlayer refuses to prepare without a source. Each step reads
                    // mediaPlayer through getSmartPlayer again.
                    MediaPlayer mediaPlayer = androidPlayerFragment.getSmartPlayer().mediaPlayer;
                    rf.f_2.c(mediaPlayer);

                    mediaPlayer.setOnTimedTextListener(new TimedTextListener(androidPlayerFragment));

                    MediaPlayer mediaPlayer2 = androidPlayerFragment.getSmartPlayer().mediaPlayer;
                    rf.f_2.c(mediaPlayer2);
                    mediaPlayer2.setDataSource(url);

                    MediaPlayer mediaPlayer3 = androidPlayerFragment.getSmartPlayer().mediaPlayer;
                    rf.f_2.c(mediaPlayer3);

                    mediaPlayer3.prepareAsync();

                    MediaPlayer mediaPlayer4 = androidPlayerFragment.getSmartPlayer().mediaPlayer;
                    rf.f_2.c(mediaPlayer4);

                    mediaPlayer4.setOnPreparedListener(new PreparedListener(androidPlayerFragment));
                }

            }
        } catch (Throwable undeclared) {
            // The caught object is thrown again as is, so callers see the original exception type,
            // not a wrapper.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type exists only so call sites can write throw rethrow(...) and
        // satisfy the compiler.
        throw (T) thrown;
    }
}
