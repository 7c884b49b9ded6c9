/*
 * Couples the movie MediaPlayer screen to its injection component and exposes player helpers to
 * the screen's listeners. On attach, the context wrapper is built and inject() hands this fragment
 * to the component, once per instance. Key events reaching handleKeyEvent are redirected to the
 * overridable onKeyEvent. The instance must be a MovieAndroidPlayerFragment, because both
 * injection and getAndroidPlayerControls cast this to it.
 */
package com.jalvavia.mytv.ui.movie.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.mytv.player.AndroidPlayerControls;

import app.binding.PlayerFullscreenBindingBase;
import app.player.ui.MovieAndroidPlayerFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import oe.b_2;
import tracks.TrackHelper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the movie MediaPlayer screen, as Hilt generates it: the layout id comes from the
 * subclass, the component is built lazily and handed this fragment once (its
 * MovieAndroidPlayerFragmentInjector gives it its SmartAndroidPlayer). It also holds the members the
 * screen's Java listeners read under their names.
 */
public abstract class Hilt_MovieAndroidPlayerFragment extends BaseDialogFragment<PlayerFullscreenBindingBase> implements b_2 {
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean isHiltContext;
    /**
     * Set before the injector call, so a second attach callback never injects again.
     */
    public boolean injected = false;

    public Hilt_MovieAndroidPlayerFragment(int layoutId) {
        super(layoutId);
    }

    /** Whether BACK was the last key (the dialog's pending flag). */
    public final boolean isBackHandled() {
        // pendingFlag belongs to the base dialog; this pair only reads and writes it.
        return this.pendingFlag;
    }

    public final void setBackHandled(boolean handled) {
        this.pendingFlag = handled;
    }

    /** The screen's key hook, under the name the screen overrides. */
    public void onKeyEvent(int keyCode, KeyEvent event) {
        // By default this keeps the base dialog's key handling, so an override that skips super
        // drops that handling.
        super.handleKeyEvent(keyCode, event);
    }

    @Override
    public final void handleKeyEvent(int keyCode, KeyEvent event) {
        // Final, so subclasses hook keys only through onKeyEvent.
        onKeyEvent(keyCode, event);
    }

    public final AndroidPlayerControls getAndroidPlayerControls() {
        // Throws ClassCastException unless this instance is a MovieAndroidPlayerFragment; returns
        // its playerController field as it is.
        return ((MovieAndroidPlayerFragment) this).playerController;
    }

    public final TrackHelper getTrackHelper() {
        // Every screen gets the same TrackHelper singleton.
        return TrackHelper.INSTANCE;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return le.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object a() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Returns the component of the single manager, which is created at most once under the
        // lock.
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is made from the base context on the first call and cached, so a later
            // reattach keeps the old wrapper.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // The Activity overload also injects. The injected flag turns the second call, made from
        // onAttach(Context), into a no-op.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        inject();
    }

    private void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MovieAndroidPlayerFragmentInjector) this.a()).injectMovieAndroidPlayerFragment((MovieAndroidPlayerFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach and after detach, this returns null unless isHiltContext is true.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }
}
