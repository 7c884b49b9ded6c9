/*
 * Looks up the single SmartListView that lists episodes by id when constructed and exposes it as a
 * final field; the binding holds no data of its own and has no bind step.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_episode.xml: the episode list. */
public class FragmentEpisodeBinding extends HandBinding {
    @NonNull public final SmartListView episodeList;

    public FragmentEpisodeBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        episodeList = root.findViewById(R.id.episode_list);
    }
}
