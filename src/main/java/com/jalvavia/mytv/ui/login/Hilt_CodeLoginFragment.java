/*
 * Hilt-style base for the code-login dialog that injects the fragment. A lazily built
 * FragmentComponentManager supplies the component. Its context wrapper stands in for the
 * fragment's context and for the inflater's context. On the first attach the fragment injects
 * itself as a CodeLoginFragment through CodeLoginFragmentInjector. Both onAttach overloads share
 * the injected flag, so injection runs once.
 */
package com.jalvavia.mytv.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.n0_2;

import com.jalvavia.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import login.CodeLoginFragmentInjector;

import app.perf.SharedUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_CodeLoginFragment<T extends ViewDataBinding> extends BaseDialogFragment<T>
        implements oe.b_2 {
    /**
     * volatile so that the double-checked creation in a() publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before injecting, so a second onAttach call does not inject again.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the component-aware wrapper as their context
        // instead of the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // The wrapper is built only once, so later calls keep the first wrapper even if the host
        // context changes.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the host context at the same moment, so getContext's null rule
            // depends on the first attach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context, null is returned unless disableGetContextFix was already set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // With a host context present, the wrapper is built on first use and that same wrapper is
        // returned from then on.
        initComponentContext();
        return contextWrapper;
    }


    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((CodeLoginFragmentInjector) a()).injectCodeLoginFragment((CodeLoginFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails when an existing wrapper belongs to a different activity, which rejects
        // reattachment of a retained fragment; a null wrapper passes.
        SharedUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((CodeLoginFragmentInjector) a()).injectCodeLoginFragment((CodeLoginFragment) this);
        }
    }

    @Override
    public final n0_2.b_2 getDefaultViewModelProviderFactory() {
        // The superclass default factory and this fragment are passed to le.a_2.a, and its result
        // replaces the default.
        return le.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The layout id is passed unchanged to BaseDialogFragment.
     */
    public Hilt_CodeLoginFragment(int layoutId) { super(layoutId); }
}
