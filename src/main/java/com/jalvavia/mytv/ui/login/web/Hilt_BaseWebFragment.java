/*
 * Hilt base for web fragments that fixes the layout to fragment_web and otherwise follows the same
 * sequence as the connection bases: wrap the context, supply the factory, and inject once through
 * WebFragmentEntryPoint. Unlike them, it builds the FragmentContextWrapper directly with its
 * constructor. Its Activity attach sets V to true rather than calling the superclass method.
 */
package com.jalvavia.mytv.ui.login.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.n0_2;

import com.jalvavia.base.BaseFragment;
import com.jalvavia.mytv.formula_mobile.mobile.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.perf.SharedUtils;

import flags.FragmentContextCheck;

import factories.HiltFactoryProvider;

import components.GeneratedComponentManager;

import webentry.WebFragmentEntryPoint;

public abstract class Hilt_BaseWebFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableContextFallback;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set on the first attach and never cleared, so injection happens at most once per instance
     * even if both y and z run.
     */
    public boolean injected;

    public Hilt_BaseWebFragment() {
        super(R.layout.fragment_web);
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Created from the base context that is current on the first call; later calls keep
            // this wrapper.
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.l(), this);
            this.disableContextFallback = FragmentContextCheck.isGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final n0_2.b_2 b() {
        // The superclass's default factory is handed to HiltFactoryProvider together with this
        // fragment.
        return HiltFactoryProvider.getFragmentFactory(this, super.b());
    }

    @Override
    public final Context l() {
        if (super.l() == null && !this.disableContextFallback) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater H(Bundle bundle) {
        LayoutInflater inflater = super.H(bundle);
        // Each call wraps the inflater's own context anew rather than reusing contextWrapper.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void y(Activity activity) {
        boolean sameActivity = true;
        this.V = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Only a reattach, when a wrapper already exists, can fail this comparison.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        SharedUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WebFragmentEntryPoint) generatedComponent()).injectBaseWebFragment();
        }
    }

    @Override
    public final void z(Context context) {
        // z calls the superclass first and then repeats the wrapper and injection steps, so
        // whichever attach callback runs first performs the injection.
        super.z(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WebFragmentEntryPoint) generatedComponent()).injectBaseWebFragment();
        }
    }
}
