/*
 * Connects the EPG player fragment, built on BaseEpgPlayerFragment, with a Hilt fragment
 * component. a() creates a FragmentComponentManager lazily with double-checked locking and returns
 * its component, which is cast to EpgPlayerFragmentInjector to inject this fragment.
 * injectContext() wraps the base context once, and both l() and the inflater from H() work with
 * such wrappers. z(Context) and y(Activity) share the injected flag, so injection happens only on
 * the first of them to run.
 */
package com.jalvavia.mytv.ui.tv.epg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.n0_2;

import com.jalvavia.mytv.ui.tv.ext.BaseEpgPlayerFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import flags.FragmentContextCheck;

import oe.b_2;


import app.perf.SharedUtils;

import factories.HiltFactoryProvider;

public abstract class Hilt_EpgPlayerFragment extends BaseEpgPlayerFragment implements b_2 {
    public FragmentContextWrapper componentContext;
    public boolean disableContextFallback;
    /**
     * Volatile, paired with componentLock, so that the unlocked read in a() never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater H(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.H(bundle);
        // Inflating through the clone gives created views a context wrapper bound to this fragment
        // instead of the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object a() {
        // The second null test inside the lock keeps racing callers from each building a manager.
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
        // The wrapper and the disableContextFallback result are fixed at the first call.
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.l(), this);
            this.disableContextFallback = FragmentContextCheck.isGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final Context l() {
        // Once disableContextFallback is true, the wrapper is returned even after the base context
        // becomes null.
        if (super.l() == null && !this.disableContextFallback) {
            return null;
        }
        injectContext();
        return this.componentContext;
    }

    @Override
    public final n0_2.b_2 b() {
        // Hands the superclass factory from b() to the Hilt provider, which returns the fragment
        // factory used in its place.
        return HiltFactoryProvider.getFragmentFactory(this, super.b());
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        injectContext();
        if (!this.injected) {
            // The flag is set before injecting, so a later call through the other attach path
            // skips injection.
            this.injected = true;
            ((EpgPlayerFragmentInjector) a()).injectEpgPlayerFragment((EpgPlayerFragment) this);
        }
    }

    @Override
    public final void y(Activity activity) {
        super.y(activity);
        // A wrapper exists only if injectContext() already ran, so the Activity comparison below
        // applies only to a repeated call.
        FragmentContextWrapper wrapper = this.componentContext;
        // An existing wrapper must resolve to the same Activity instance; a different one fails
        // the state check.
        SharedUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        if (!this.injected) {
            this.injected = true;
            ((EpgPlayerFragmentInjector) a()).injectEpgPlayerFragment((EpgPlayerFragment) this);
        }
    }
}
