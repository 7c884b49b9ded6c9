/*
 * Static shortcuts: H gives a lifecycle owner's coroutine scope, and F gives the navigation
 * controller that serves a fragment.
 */
package androidx.activity;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** R8-merged class: a Hilt module instance (savedStateHandleModule) and {@code H} = lifecycleScope. */
public final class n_2 {
    public static LifecycleCoroutineScopeImpl H(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static androidx.navigation.NavController F(androidx.fragment.app.Fragment fragment) {
        // Throws IllegalStateException when no NavController can be found for the fragment.
        return androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
    }
}
