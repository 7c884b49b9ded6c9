package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.n0_2;

/** An alias of Hilt's DefaultViewModelFactories.getFragmentFactory (R8 name le.a_2.a). */
public final class HiltFactoryProvider {
    public static n0_2.b_2 getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return le.a_2.a(fragment, delegate);
    }

    /** The name the user-info screens' Hilt bases call it by. */
    public static n0_2.b_2 createFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return getFragmentFactory(fragment, delegate);
    }
}
