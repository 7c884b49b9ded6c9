package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_login.xml. */
public class FragmentLoginBinding extends ViewDataBinding {
    @NonNull public final AppCompatTextView header;
    @NonNull public final MaterialButton addPortal;
    @NonNull public final MaterialButton code;
    @NonNull public final MaterialButton backup;
    @NonNull public final RecyclerView profileList;

    public FragmentLoginBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(component, root, 0);
        header = root.findViewById(R.id.header);
        addPortal = root.findViewById(R.id.add_portal);
        code = root.findViewById(R.id.code);
        backup = root.findViewById(R.id.backup);
        profileList = root.findViewById(R.id.profile_list);
        root.setTag(null);
        setRootTag(root);
    }

    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override protected void executeBindings() { }
}
