package app.binding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import binding.PlayerAndroidControllerBinding;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Base of the fragment_movie_android_player binding (the movie MediaPlayer screen): the surface, the
 * spinner, the title and the included controls, under the names the screen (controller) and its
 * listeners (controls) use.
 */
public abstract class PlayerFullscreenBindingBase extends ViewDataBinding {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
