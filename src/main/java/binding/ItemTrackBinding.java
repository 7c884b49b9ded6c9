package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written binding of item_track.xml: one audio or subtitle track of the player's pickers. */
public class ItemTrackBinding extends HandBinding {
    @NonNull public final TextView trackName;

    public ItemTrackBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        trackName = root.findViewById(R.id.track_name);
    }
}
