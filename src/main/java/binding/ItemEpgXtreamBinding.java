package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/**
 * Hand-written stand-in for the binding generated for item_epg_xtream.xml: one programme, its
 * description hidden until the row is selected.
 */
public class ItemEpgXtreamBinding extends HandBinding {
    @NonNull public final TextView time;
    @NonNull public final TextView title;
    @NonNull public final TextView description;

    public ItemEpgXtreamBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        time = root.findViewById(R.id.time);
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
    }
}
