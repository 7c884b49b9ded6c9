/*
 * Finds the exit dialog's description text and its no and yes buttons once, from the given root
 * view. The class binds no variables and its bind step does nothing, so the code that holds this
 * binding must fill in the text and attach the button handlers.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_simple_exit_dialog.xml. */
public class FragmentSimpleExitDialogBinding extends HandBinding {
    @NonNull public final TextView description;
    @NonNull public final Button no;
    @NonNull public final Button yes;

    /**
     * Any id missing from the inflated layout leaves its field null despite the NonNull mark,
     * because findViewById returns null when nothing matches.
     */
    public FragmentSimpleExitDialogBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        description = root.findViewById(R.id.description);
        no = root.findViewById(R.id.no);
        yes = root.findViewById(R.id.yes);
    }
}
