package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.HandBinding;

/**
 * The player_android_controller binding as the fullscreen player binding includes it: the layout's
 * binding is binding.PlayerAndroidControllerBinding (the mapper's name), which extends this. The short
 * names are the ViewDataBinding members the generated includer calls (R8 names).
 */
public abstract class PlayerControlsBinding extends HandBinding {
    /** The including binding. */
    public ViewDataBinding j;

    protected PlayerControlsBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
    }

    /** executePendingBindings, hasPendingBindings, invalidateAll and setLifecycleOwner. */
    public final void e() {
        executePendingBindings();
    }

    public final boolean g() {
        return hasPendingBindings();
    }

    public final void i() {
        invalidateAll();
    }

    public final void o(@Nullable androidx.lifecycle.r_2 owner) {
        setLifecycleOwner(owner);
    }
}
