package binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for item_edit_category.xml: the name and whether it is shown. */
public class ItemEditCategoryBinding extends HandBinding {
    @NonNull public final TextView name;
    @NonNull public final CheckBox shown;

    public ItemEditCategoryBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        name = root.findViewById(R.id.name);
        shown = root.findViewById(R.id.shown);
    }
}
