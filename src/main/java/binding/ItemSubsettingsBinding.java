/*
 * Finds the single name view of one settings option once, from the root view. Nothing is bound, so
 * callers set the option's text directly.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for item_subsettings.xml: one option's name. */
public class ItemSubsettingsBinding extends HandBinding {
    /**
     * Null if the layout has no view with this id, despite the NonNull mark.
     */
    @NonNull public final TextView name;

    public ItemSubsettingsBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        name = root.findViewById(R.id.name);
    }
}
