/*
 * Looks up the name field and save button in an inflated view by id once, in the constructor, and
 * keeps them in final fields that the screen code reads and wires up itself.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_add_category.xml. */
public class FragmentAddCategoryBinding extends HandBinding {
    @NonNull public final EditText name;
    @NonNull public final Button save;

    public FragmentAddCategoryBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        name = root.findViewById(R.id.name);
        save = root.findViewById(R.id.save);
    }
}
