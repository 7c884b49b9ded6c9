package app.binding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import binding.PlayerAndroidControllerBinding;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Base of the fragment_movie_android_player binding (the movie MediaPlayer screen): the surface, the
 * spinner, the title and the included controls, under the names the screen (controller) and its
 * listeners (controls) use. The short names are ViewDataBinding members under their R8 names.
 */
public abstract class PlayerFullscreenBindingBase extends GeneratedBinding {
    public final PlayerControlsBinding controlsBinding;
    public final PlayerAndroidControllerBinding controller, controls;
    public final SurfaceView movieFullscreenView;
    public final SpinKitView spin;
    public final AppCompatTextView titleText;
    @Nullable public String title;

    protected PlayerFullscreenBindingBase(Object component, View root, PlayerControlsBinding controls,
            SurfaceView surface, SpinKitView spin, AppCompatTextView titleText) {
        super(component, root, 1);
        this.controlsBinding = controls;
        this.controller = (PlayerAndroidControllerBinding) controls;
        this.controls = this.controller;
        this.movieFullscreenView = surface;
        this.spin = spin;
        this.titleText = titleText;
    }

    public abstract void setTitle(@Nullable String title);

    /** Shows the current subtitle line. */
    public final void setSubtitleText(@Nullable CharSequence text) {
        controller.setSubtitleText(text);
    }

    public void o(@Nullable androidx.lifecycle.r_2 owner) {
        super.setLifecycleOwner(owner);
    }
}
