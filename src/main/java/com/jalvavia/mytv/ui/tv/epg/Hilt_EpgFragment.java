/*
 * Connects an EPG fragment bound to FragmentEpgXtreamBinding with a Hilt fragment component. A
 * FragmentComponentManager is created lazily under componentLock, and its component injects the
 * fragment. injectContext() builds a FragmentContextWrapper around the base context once; l()
 * hands that wrapper out, and H() uses one for the layout inflater. Both z(Context) and
 * y(Activity) call injectContext() and then inject, and the injected flag makes sure whichever of
 * them runs first is the only one that injects.
 */
package com.jalvavia.mytv.ui.tv.epg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.n0_2;

import com.jalvavia.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import flags.FragmentContextCheck;

import oe.b_2;


import app.perf.SharedUtils;

import factories.HiltFactoryProvider;

public abstract class Hilt_EpgFragment extends BaseFragment<binding.FragmentEpgXtreamBinding> implements b_2 {
    public FragmentContextWrapper componentContext;
    /**
     * Set from FragmentContextCheck when the wrapper is built; l() reads it to decide whether a
     * null base context still yields the wrapper.
     */
    public boolean disableContextFallback;
    /**
     * Volatile so that a thread reading it outside the lock in a() sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EpgFragment(int i) {
        super(i);
    }

    @Override
    public final LayoutInflater H(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.H(bundle);
        // The clone keeps the inflater's settings, but its context becomes a wrapper tied to this
        // fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object a() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test stops two threads that both saw null from each creating one.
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
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.l(), this);
            this.disableContextFallback = FragmentContextCheck.isGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final Context l() {
        // Before any injectContext() call the flag is still false, so a null base context always
        // gives null here.
        if (super.l() == null && !this.disableContextFallback) {
            return null;
        }
        injectContext();
        return this.componentContext;
    }

    @Override
    public final n0_2.b_2 b() {
        return HiltFactoryProvider.getFragmentFactory(this, super.b());
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        injectContext();
        if (!this.injected) {
            this.injected = true;
            // Needs the component from a() to implement EpgFragmentInjector and this object to be
            // an EpgFragment at runtime, or a ClassCastException is thrown.
            EpgFragmentInjector injector = (EpgFragmentInjector) a();
            EpgFragment fragment = (EpgFragment) this;
            injector.injectEpgFragment(fragment);
        }
    }

    @Override
    public final void y(Activity activity) {
        super.y(activity);
        FragmentContextWrapper wrapper = this.componentContext;
        // Passes when no wrapper exists yet, or when the wrapper's Activity is the very instance
        // given; any other Activity fails the check.
        SharedUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        if (!this.injected) {
            this.injected = true;
            EpgFragmentInjector injector = (EpgFragmentInjector) a();
            EpgFragment fragment = (EpgFragment) this;
            injector.injectEpgFragment(fragment);
        }
    }
}
