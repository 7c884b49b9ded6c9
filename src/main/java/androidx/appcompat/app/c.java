package androidx.appcompat.app;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.n0_2;

/**
 * R8 name of AppCompatActivity: {@code l} is addOnContextAvailableListener and {@code b()} the
 * default view model factory, which subclasses override.
 */
public abstract class c extends AppCompatActivity {
    public final void l(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public n0_2.b_2 b() {
        return n0_2.b(super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return b();
    }
}
