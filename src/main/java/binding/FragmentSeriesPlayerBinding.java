/*
 * Finds the ExoPlayer StyledPlayerView and a SpinKitView spinner by id and builds a
 * PlayerControllerBinding on the controller view, so the series player screen can show the video,
 * a loading spinner and the controls.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.PlayerControllerBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_series_player.xml: the series ExoPlayer screen. */
public class FragmentSeriesPlayerBinding extends HandBinding {
    @NonNull public final StyledPlayerView exoPlayerView;
    @NonNull public final SpinKitView spin;
    @NonNull public final PlayerControllerBinding controller;

    public FragmentSeriesPlayerBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        exoPlayerView = root.findViewById(R.id.exo_player_view);
        spin = root.findViewById(R.id.spin);
        // The nested controller gets a null component rather than the one passed to this
        // constructor.
        controller = new PlayerControllerBinding(root.findViewById(R.id.controller), null);
    }
}
