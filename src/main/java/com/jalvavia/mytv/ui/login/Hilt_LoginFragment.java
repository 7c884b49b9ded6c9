/*
 * Hilt-style base for the login screen that injects a LoginFragment on its first attach. A
 * component manager is created lazily under a lock and shared with the inflater and context
 * wrappers. getContext hands out the component-aware wrapper rather than the host context. Both
 * onAttach overloads build the wrapper first and then inject through the shared injected flag. The
 * default ViewModel factory is wrapped by le.a_2.a.
 */
package com.jalvavia.mytv.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.n0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import login.LoginFragmentInjector;

import app.perf.SharedUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_LoginFragment extends BaseLoginFragment implements oe.b_2 {
    /**
     * volatile, so a manager written inside the lock is fully visible to threads that skip the
     * lock in a().
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injectLoginFragment so it runs once per fragment instance, whichever onAttach
     * overload fires first.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper lets inflated views resolve the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object a() {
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
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // Built once from the host context and kept; later attaches reuse it.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context this returns null unless the fix flag was already set to disabled
        // on an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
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
            ((LoginFragmentInjector) a()).injectLoginFragment((LoginFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Passes on a first attach (null wrapper) or a reattach to the same activity; any other
        // activity fails the check with this message.
        SharedUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((LoginFragmentInjector) a()).injectLoginFragment((LoginFragment) this);
        }
    }

    @Override
    public final n0_2.b_2 getDefaultViewModelProviderFactory() {
        return le.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
