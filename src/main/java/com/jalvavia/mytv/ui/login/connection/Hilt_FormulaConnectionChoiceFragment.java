/*
 * Hilt base for the connection choice fragment, following the same steps as the add-fragment base
 * but taking no layout argument. It wraps the context, supplies the fragment factory, and injects
 * once through ChoiceFragmentEntryPoint on the first attach by either y or z. In both attach
 * methods the wrapper is created before injection, and the injected flag stops a reattach from
 * injecting twice.
 */
package com.jalvavia.mytv.ui.login.connection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.n0_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.perf.SharedUtils;

import flags.FragmentContextCheck;

import factories.HiltFactoryProvider;

import components.GeneratedComponentManager;

import connectionentry.ChoiceFragmentEntryPoint;

public abstract class Hilt_FormulaConnectionChoiceFragment extends BaseChoiceFragment implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableContextFallback;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object used only for the first creation of componentManager; after that, reads skip
     * synchronization.
     */
    public final Object componentLock;
    public boolean injected;

    public Hilt_FormulaConnectionChoiceFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper is built once per fragment instance, so the base context and flag seen
            // on the first call stay in force.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.l(), this);
            this.disableContextFallback = FragmentContextCheck.isGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final n0_2.b_2 b() {
        return HiltFactoryProvider.getFragmentFactory(this, super.b());
    }

    @Override
    public final Context l() {
        // Example: before attach, super.l() is null and the flag is false, so l returns null;
        // after attach it returns the wrapper cached by ensureContextWrapper.
        if (super.l() == null && !this.disableContextFallback) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater H(Bundle bundle) {
        LayoutInflater inflater = super.H(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: two threads arriving together may both see null here, but only
        // the first one inside the lock creates the manager.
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
        super.y(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        // Passes the comparison result to SharedUtils.checkState with the retained-fragment
        // message; a first attach, with no wrapper yet, always passes true.
        SharedUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ChoiceFragmentEntryPoint) generatedComponent()).injectFormulaConnectionChoiceFragment();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ChoiceFragmentEntryPoint) generatedComponent()).injectFormulaConnectionChoiceFragment();
        }
    }
}
