package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for item_category.xml (and the channel rows). */
public class ItemCategoryBinding extends HandBinding {
    @Nullable public final TextView number;
    @NonNull public final TextView name;
    @NonNull public final TextView lockMark;

    public ItemCategoryBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        number = root.findViewById(R.id.number);
        name = root.findViewById(R.id.name);
        lockMark = root.findViewById(R.id.lockMark);
    }

    /** Shows a row: its number (channels only), name and whether it is locked. */
    public void setRow(@Nullable String rowNumber, @Nullable String rowName, boolean locked) {
        if (number != null) number.setText(rowNumber);
        name.setText(rowName);
        lockMark.setVisibility(locked ? View.VISIBLE : View.GONE);
    }
}
