package androidx.appcompat.app;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * R8 name of AppCompatActivity: {@code l} is addOnContextAvailableListener and {@code b()} the
 * default view model factory, which subclasses override.
 */
public abstract class c extends AppCompatActivity {
    public final void l(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public n0_2.b_2 b() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return new n0_2.b_2() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return factory.create(modelClass);
            }

            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return b();
    }
}
