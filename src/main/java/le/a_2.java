package le;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * R8 name of Hilt's DefaultViewModelFactories. Its InternalFactoryFactory cannot be built outside
 * the library, so {@code c} carries the same two values for HiltViewModelFactory.
 */
public final class a_2 {
    public static androidx.lifecycle.n0_2.b_2 a(Fragment fragment, ViewModelProvider.Factory delegate) {
        c factories = dagger.hilt.EntryPoints.get(fragment, b_2.class).a();
        return androidx.lifecycle.n0_2.b(new HiltViewModelFactory(factories.a, delegate, factories.b));
    }

    /** Activity entry point: the view model keys and the view model component builder. */
    public interface a_3 {
        c a();
    }

    /** Fragment entry point, as a_3. */
    public interface b_2 {
        c a();
    }

    public static final class c {
        public final Set<String> a;
        public final ViewModelComponentBuilder b;

        public c(Set<String> keys, ViewModelComponentBuilder builder) {
            this.a = keys;
            this.b = builder;
        }
    }
}
