package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written stand-in for the binding generated for fragment_direct_loading.xml (no views are bound). */
public class FragmentDirectLoadingBinding extends HandBinding {
    public FragmentDirectLoadingBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
    }
}
