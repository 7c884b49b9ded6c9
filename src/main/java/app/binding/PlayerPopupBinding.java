/*
 * Finds the popup's title and track list by id when constructed and keeps them as final fields;
 * there are no variables to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import binding.HandBinding;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written binding of player_popup.xml: the players' track picker, a title over a list. */
public class PlayerPopupBinding extends HandBinding {
    @NonNull public final TextView title;
    @NonNull public final SmartListView trackList;

    public PlayerPopupBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        // Both lookups search from the root and return null for a missing id, so the @NonNull
        // fields depend on player_popup containing popup_title and track_list.
        title = root.findViewById(R.id.popup_title);
        trackList = root.findViewById(R.id.track_list);
    }
}
