/*
 * Finds the five buttons of the portal choice screen by id when constructed: two choices, direct
 * connect, cancel and confirm. It binds no data and sets no listeners, so the screen code decides
 * what each button does.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_portal_choice.xml. */
public class FragmentPortalChoiceBinding extends HandBinding {
    @NonNull public final MaterialButton firstChoice;
    @NonNull public final MaterialButton secondChoice;
    @NonNull public final MaterialButton directConnect;
    @NonNull public final MaterialButton cancelButton;
    @NonNull public final MaterialButton confirmButton;

    public FragmentPortalChoiceBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        firstChoice = root.findViewById(R.id.first_choice);
        secondChoice = root.findViewById(R.id.second_choice);
        directConnect = root.findViewById(R.id.direct_connect);
        cancelButton = root.findViewById(R.id.cancel_button);
        confirmButton = root.findViewById(R.id.confirm_button);
    }
}
