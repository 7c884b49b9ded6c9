/*
 * Binds the six buttons of the live TV category menu, found once in the constructor from the
 * inflated root. inflate builds the layout unattached through DataBindingUtil, which must resolve
 * fragment_category_menu to this class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.formula_mobile.mobile.R;

import binding.HandBinding;

/** Hand-written stand-in for the binding of fragment_category_menu.xml, the live TV category menu. */
public class FragmentCategoryMenuBinding extends HandBinding {
    /**
     * Non-null only while fragment_category_menu.xml has each id; a missing id leaves its field
     * null despite the annotation.
     */
    @NonNull public final MaterialButton openButton;
    @NonNull public final MaterialButton lockButton;
    @NonNull public final MaterialButton selectButton;
    @NonNull public final MaterialButton saveButton;
    @NonNull public final MaterialButton infoButton;
    @NonNull public final MaterialButton cancelButton;

    public FragmentCategoryMenuBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        openButton = root.findViewById(R.id.openButton);
        lockButton = root.findViewById(R.id.lockButton);
        selectButton = root.findViewById(R.id.selectButton);
        saveButton = root.findViewById(R.id.saveButton);
        infoButton = root.findViewById(R.id.infoButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }

    @NonNull
    public static FragmentCategoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root is not added to any view group, so the
        // caller must place it. The generic result is cast to this class, so the binding mapper
        // has to map this layout to FragmentCategoryMenuBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_category_menu, null, false);
    }
}
