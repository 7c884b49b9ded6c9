/*
 * Connects the Stalker user-info dialog, which inflates fragment_user_info with
 * FragmentUserInfoBinding, to a Hilt fragment component. a() lazily creates a
 * FragmentComponentManager under componentLock and returns its component, which is cast to
 * StalkerUserInfoFragmentInjector when injecting. injectContext() builds one
 * FragmentContextWrapper around the base context, and l() returns it. H() gives the inflater a
 * wrapper context. z(Context) and y(Activity) both make sure the wrapper exists, then inject, and
 * the injected flag lets only the first of them do so.
 */
package com.jalvavia.mytv.ui.userinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import binding.FragmentUserInfoBinding;
import androidx.lifecycle.n0_2;

import com.jalvavia.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import flags.FragmentContextCheck;

import oe.b_2;

import userinfocomponent.StalkerUserInfoFragmentInjector;

import app.perf.SharedUtils;

import factories.HiltFactoryProvider;

public abstract class Hilt_StalkerUserInfoFragment extends BaseDialogFragment<FragmentUserInfoBinding> implements b_2 {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Holds the result of FragmentContextCheck.isGetContextFixDisabled, not whether the context
     * was injected; l() reads it to decide whether a null base context still returns the wrapper.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by z and y so that the injector runs at most once for this instance.
     */
    public boolean injected = false;

    public Hilt_StalkerUserInfoFragment() {
        super(com.jalvavia.mytv.formula_mobile.mobile.R.layout.fragment_user_info);
    }

    @Override
    public final LayoutInflater H(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.H(bundle);
        // Views inflated through this clone get a context wrapper bound to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object a() {
        // The first test avoids locking after creation, and the second stops two threads that
        // passed the first from both creating a manager.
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
            // Runs only while componentContext is null, so both the wrapper and the flag keep
            // their first values.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.l(), this);
            this.contextInjected = FragmentContextCheck.isGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final Context l() {
        // With no base context, the result is null unless the stored flag is true.
        if (super.l() == null && !this.contextInjected) {
            return null;
        }
        injectContext();
        return this.componentContext;
    }

    @Override
    public final n0_2.b_2 b() {
        // Wraps the factory from super.b() through HiltFactoryProvider.createFactory.
        return HiltFactoryProvider.createFactory(this, super.b());
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        injectContext();
        if (!this.injected) {
            this.injected = true;
            // The casts throw ClassCastException if the component is not a
            // StalkerUserInfoFragmentInjector or this is not a StalkerUserInfoFragment.
            StalkerUserInfoFragmentInjector injector = (StalkerUserInfoFragmentInjector) a();
            StalkerUserInfoFragment fragment = (StalkerUserInfoFragment) this;
            injector.injectStalkerUserInfoFragment();
        }
    }

    @Override
    public final void y(Activity activity) {
        super.y(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // A repeated call is accepted only when the stored wrapper resolves to the same Activity
        // instance as the one given.
        SharedUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        if (!this.injected) {
            this.injected = true;
            StalkerUserInfoFragmentInjector injector = (StalkerUserInfoFragmentInjector) a();
            StalkerUserInfoFragment fragment = (StalkerUserInfoFragment) this;
            injector.injectStalkerUserInfoFragment();
        }
    }
}
