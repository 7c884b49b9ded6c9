/*
 * Gives a save-or-discard dialog its two buttons, found by id when constructed, and a static
 * inflate helper that builds the binding straight from the layout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_exit_save_dialog.xml: save, or stay without saving. */
public class FragmentExitSaveDialogBinding extends HandBinding {
    @NonNull public final Button saveButton;
    @NonNull public final Button discardButton;

    public FragmentExitSaveDialogBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        saveButton = root.findViewById(R.id.save_button);
        discardButton = root.findViewById(R.id.discard_button);
    }

    @NonNull
    public static FragmentExitSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil inflates the layout and returns the binding made for it; passing a null
        // parent with attachToRoot false leaves the view unattached, so a dialog can take it as
        // its content.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_exit_save_dialog, null, false);
    }
}
