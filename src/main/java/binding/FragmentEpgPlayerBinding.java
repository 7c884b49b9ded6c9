/*
 * Finds the ExoPlayer PlayerView in an inflated view by its id when constructed and keeps it in a
 * final field, so the player screen can attach a player to it.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_epg_player.xml. */
public class FragmentEpgPlayerBinding extends HandBinding {
    @NonNull public final PlayerView playerView;

    public FragmentEpgPlayerBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        playerView = root.findViewById(R.id.player_view);
    }
}
