package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for item_horizontal_episode.xml: one episode of the players' strip. */
public class ItemHorizontalEpisodeBinding extends HandBinding {
    @NonNull public final TextView title;

    public ItemHorizontalEpisodeBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        title = root.findViewById(R.id.episode_title);
    }
}
