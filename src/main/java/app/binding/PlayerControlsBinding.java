package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.HandBinding;

/**
 * The player_android_controller binding as the fullscreen player binding includes it: the layout's
 * binding is binding.PlayerAndroidControllerBinding (the mapper's name), which extends this.
 */
public abstract class PlayerControlsBinding extends HandBinding {
    /** The including binding. */
    public ViewDataBinding containingBinding;

    protected PlayerControlsBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
    }
}
