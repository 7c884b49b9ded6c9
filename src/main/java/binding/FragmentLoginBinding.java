/*
 * Finds the views of the profile login screen by id when constructed: a header, three action
 * buttons, and both a RecyclerView and a GridView for profiles. It holds no data and has no bind
 * step, so the screen code fills the views and sets the listeners itself.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_login.xml. */
public class FragmentLoginBinding extends HandBinding {
    @NonNull public final AppCompatTextView header;
    @NonNull public final MaterialButton addPortal;
    @NonNull public final MaterialButton code;
    @NonNull public final MaterialButton backup;
    @NonNull public final RecyclerView profileList;
    /**
     * GridView is named in full here because it is not imported.
     */
    @NonNull public final android.widget.GridView profileGrid;

    public FragmentLoginBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        header = root.findViewById(R.id.header);
        addPortal = root.findViewById(R.id.add_portal);
        code = root.findViewById(R.id.code);
        backup = root.findViewById(R.id.backup);
        profileList = root.findViewById(R.id.profile_list);
        profileGrid = root.findViewById(R.id.profile_grid);
    }
}
