/*
 * Hilt base for the connection-add dialog fragment: it wraps the fragment's context, supplies a
 * factory from HiltFactoryProvider, and injects the fragment once on its first attach. Both attach
 * callbacks, y with an Activity and z with a Context, create the context wrapper before injecting.
 * The injected flag keeps a second attach from injecting again. The component manager is created
 * lazily and shared by every later generatedComponent call.
 */
package com.jalvavia.mytv.ui.login.connection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.n0_2;

import com.jalvavia.base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.perf.SharedUtils;

import flags.FragmentContextCheck;

import factories.HiltFactoryProvider;

import components.GeneratedComponentManager;

import connectionentry.AddFragmentEntryPoint;

public abstract class Hilt_FormulaConnectionAddFragment<T extends ViewDataBinding> extends BaseDialogFragment<T> implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper when it is first created and never updated afterwards.
     */
    public boolean disableContextFallback;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_FormulaConnectionAddFragment(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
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
        // With no base context and the fallback flag unset, this returns null, so a detached
        // fragment hands out no context; once the flag is set, the cached wrapper is returned even
        // after detach.
        if (super.l() == null && !this.disableContextFallback) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater H(Bundle bundle) {
        LayoutInflater inflater = super.H(bundle);
        // Cloning the inflater into a wrapper means views inflated by this fragment see a context
        // wrapped for it instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
        super.y(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach whose activity differs from the new one makes
        // sameActivity false before the state check.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        SharedUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((AddFragmentEntryPoint) generatedComponent()).injectFormulaConnectionAddFragment();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((AddFragmentEntryPoint) generatedComponent()).injectFormulaConnectionAddFragment();
        }
    }
}
