/*
 * Finds the status TextView of a loading view by id when constructed and keeps it in a final
 * field, so the screen can write status messages into it.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_loading.xml. */
public class FragmentLoadingBinding extends HandBinding {
    @NonNull public final TextView statusText;

    public FragmentLoadingBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        statusText = root.findViewById(R.id.status_text);
    }
}
