package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.category.Category2;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for item_category.xml: one category row. */
public class ItemCategoryBinding extends HandBinding {
    @NonNull public final TextView titleText;
    @Nullable public Category2 category;

    public ItemCategoryBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        titleText = root.findViewById(R.id.title_text);
    }

    public void setCategory(@Nullable Category2 category) {
        this.category = category;
        changed();
        executePendingBindings();
    }

    @Override
    protected void bind() {
        titleText.setText(category == null ? null : category.name);
    }
}
