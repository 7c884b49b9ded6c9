/*
 * Pairs the StyledPlayerView found by id with a PlayerControllerBinding built on the
 * player_control_view, so the movie player screen reaches both the video surface and its controls.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.jalvavia.mytv.formula_mobile.mobile.R;

import app.binding.PlayerControllerBinding;

/** Hand-written stand-in for the binding generated for fragment_movie_player.xml: the video and the controller over it. */
public class FragmentMoviePlayerBinding extends HandBinding {
    @NonNull public final StyledPlayerView playerView;
    @NonNull public final PlayerControllerBinding playerControlView;

    public FragmentMoviePlayerBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        playerView = root.findViewById(R.id.player_view);
        // The nested controller gets a null component, not the one passed to this constructor.
        playerControlView = new PlayerControllerBinding(root.findViewById(R.id.player_control_view), null);
    }
}
