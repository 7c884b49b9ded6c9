/*
 * Finds the SmartListView listing the available players by id when constructed and keeps it in a
 * final field; the binding holds no data, so the screen fills the list itself.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_movie_player_choice.xml: the list of players. */
public class FragmentMoviePlayerChoiceBinding extends HandBinding {
    @NonNull public final SmartListView playerList;

    public FragmentMoviePlayerChoiceBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        playerList = root.findViewById(R.id.player_list);
    }
}
