/*
 * Connects the user-info dialog, which inflates fragment_user_info with a binding type T, to a
 * Hilt fragment component. A FragmentComponentManager is built lazily in a() under componentLock,
 * and its component is cast to UserInfoFragmentInjector and injects the UserInfoFragment.
 * injectContext() creates the FragmentContextWrapper that l() returns, and H() clones the inflater
 * into a similar wrapper. z(Context) and y(Activity) both ensure the wrapper exists and inject,
 * and the injected flag means only the earlier of the two does.
 */
package com.jalvavia.mytv.ui.userinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.n0_2;

import com.jalvavia.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import flags.FragmentContextCheck;

import oe.b_2;

import userinfocomponent.UserInfoFragmentInjector;

import app.perf.SharedUtils;

import factories.HiltFactoryProvider;

public abstract class Hilt_UserInfoFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements b_2 {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Takes the FragmentContextCheck result when the wrapper is made; l() returns the wrapper for
     * a null base context only when this is true.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so whichever of z or y runs second skips the injector.
     */
    public boolean injected = false;

    public Hilt_UserInfoFragment() {
        super(com.jalvavia.mytv.formula_mobile.mobile.R.layout.fragment_user_info);
    }

    @Override
    public final LayoutInflater H(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.H(bundle);
        // Cloning keeps the inflater's configuration while replacing its context with a wrapper
        // tied to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object a() {
        // Double-checked locking over the volatile componentManager creates at most one manager
        // even under concurrent calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.l(), this);
            this.contextInjected = FragmentContextCheck.isGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final Context l() {
        // Before injectContext() has run, the flag is false, so a null base context yields null.
        if (super.l() == null && !this.contextInjected) {
            return null;
        }
        injectContext();
        return this.componentContext;
    }

    @Override
    public final n0_2.b_2 b() {
        // The superclass factory from b() is passed to HiltFactoryProvider.createFactory, and its
        // result replaces it.
        return HiltFactoryProvider.createFactory(this, super.b());
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        injectContext();
        if (!this.injected) {
            this.injected = true;
            ((UserInfoFragmentInjector) a()).inject((UserInfoFragment) this);
        }
    }

    @Override
    public final void y(Activity activity) {
        super.y(activity);
        // Only a repeated call can find a wrapper; it must then resolve to the same Activity
        // instance, or the state check fails.
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        SharedUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        if (!this.injected) {
            this.injected = true;
            ((UserInfoFragmentInjector) a()).inject((UserInfoFragment) this);
        }
    }
}
