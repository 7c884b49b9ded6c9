package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.category.Category2;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for item_category.xml (category rows, and the channel rows). */
public class ItemCategoryBinding extends HandBinding {
    @Nullable public final TextView number;
    @NonNull public final TextView name;
    @NonNull public final TextView lockMark;
    /** The row's title: the name view. */
    @NonNull public final TextView titleText;
    @Nullable public Category2 category;

    public ItemCategoryBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        number = root.findViewById(R.id.number);
        name = root.findViewById(R.id.name);
        lockMark = root.findViewById(R.id.lockMark);
        titleText = name;
    }

    /** Shows a row: its number (channels only), name and whether it is locked. */
    public void setRow(@Nullable String rowNumber, @Nullable String rowName, boolean locked) {
        if (number != null) number.setText(rowNumber);
        name.setText(rowName);
        lockMark.setVisibility(locked ? View.VISIBLE : View.GONE);
    }

    public void setCategory(@Nullable Category2 category) {
        this.category = category;
        changed();
        executePendingBindings();
    }

    @Override
    protected void bind() {
        setRow(null, category == null ? null : category.name, category != null && Boolean.TRUE.equals(category.lock));
    }
}
