/*
 * Base of the series MediaPlayer dialog fragment; it also exposes BaseDialogFragment's pending
 * flag as the back-handled state and its view lifecycle owner through q(). Attaching creates the
 * context wrapper once and then injects. a() builds the component manager lazily, and its
 * component, cast to AndroidPlayerInjector, injects this fragment as a
 * SeriesAndroidPlayerFragment. Once attached, getContext returns the wrapper, and inflation goes
 * through that wrapper.
 */
package com.jalvavia.mytv.ui.series.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import oe.b_2;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the series MediaPlayer screen, as Hilt generates it: the layout id comes from the
 * subclass, the component is built lazily and handed this fragment once (it gets its SmartAndroidPlayer
 * there).
 */
public abstract class Hilt_SeriesAndroidPlayerFragment extends BaseDialogFragment<ViewDataBinding> implements b_2 {
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean isHiltContext;
    /**
     * Guards inject(). Both onAttach overloads call it, and in AndroidX,
     * Fragment.onAttach(Context) itself calls onAttach(Activity) when the host is an activity, so
     * a single attach reaches inject() twice.
     */
    public boolean injected = false;

    public Hilt_SeriesAndroidPlayerFragment(int layoutId) {
        super(layoutId);
    }

    /** Whether BACK was the last key (the dialog's pending flag). */
    public final boolean isBackHandled() {
        return this.pendingFlag;
    }

    /**
     * Writes straight into BaseDialogFragment's pendingFlag, so isBackHandled reads back whatever
     * was last set here or by the base class.
     */
    public final void setBackHandled(boolean handled) {
        this.pendingFlag = handled;
    }

    public final androidx.lifecycle.LifecycleOwner q() {
        // getViewLifecycleOwner throws while the fragment has no view, so q() can be used only
        // between onCreateView and onDestroyView.
        return getViewLifecycleOwner();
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
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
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
            // The flag is set before the call, so a re-entrant attach during injection does not
            // inject twice. The component from a() must implement AndroidPlayerInjector, and this
            // instance must be a SeriesAndroidPlayerFragment, or a cast fails.
            this.injected = true;
            ((series.player.observers.AndroidPlayerInjector) this.a()).inject((SeriesAndroidPlayerFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }
}
