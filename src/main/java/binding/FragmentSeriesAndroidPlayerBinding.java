package binding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.formula_mobile.mobile.R;

/**
 * Hand-written stand-in for the binding generated for fragment_series_android_player.xml: the series
 * MediaPlayer screen. [controller] is the player_android_controller binding; [controls] names the
 * views the episode and track code reach (the episode strip beside the controller, its track buttons).
 */
public class FragmentSeriesAndroidPlayerBinding extends HandBinding {
    @NonNull public final SurfaceView seriesFullscreenView;
    @NonNull public final SpinKitView spin;
    @NonNull public final PlayerAndroidControllerBinding controller;
    @NonNull public final Controls controls;

    /** The strip and the track buttons. */
    public static final class Controls {
        @NonNull public final RecyclerView episodeList;
        @NonNull public final MaterialButton audioButton;
        @NonNull public final MaterialButton subtitleButton;

        Controls(RecyclerView episodeList, MaterialButton audioButton, MaterialButton subtitleButton) {
            this.episodeList = episodeList;
            this.audioButton = audioButton;
            this.subtitleButton = subtitleButton;
        }
    }

    public FragmentSeriesAndroidPlayerBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        seriesFullscreenView = root.findViewById(R.id.series_fullscreen_view);
        spin = root.findViewById(R.id.spin);
        controller = new PlayerAndroidControllerBinding(root.findViewById(R.id.controller), null);
        controls = new Controls(root.findViewById(R.id.episode_list), controller.audioButton, controller.subtitleButton);
    }

    /** Shows the current subtitle line. */
    public void setSubtitle(@Nullable CharSequence text) {
        controller.setSubtitleText(text);
    }
}
