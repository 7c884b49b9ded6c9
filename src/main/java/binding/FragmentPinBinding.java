/*
 * Finds the message label and the PIN entry field by id when constructed. The binding holds no
 * data, so the screen sets the message and reads the entered PIN itself.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_pin.xml. */
public class FragmentPinBinding extends HandBinding {
    @NonNull public final TextView message;
    @NonNull public final EditText pinView;

    public FragmentPinBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        message = root.findViewById(R.id.message);
        pinView = root.findViewById(R.id.pinView);
    }
}
