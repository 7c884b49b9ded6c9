package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for item_epg_date_xtream.xml: one date of the guide. */
public class ItemEpgDateXtreamBinding extends HandBinding {
    @NonNull public final TextView date;

    public ItemEpgDateXtreamBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        date = root.findViewById(R.id.date);
    }
}
