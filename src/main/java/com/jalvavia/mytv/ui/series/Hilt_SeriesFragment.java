/*
 * Sets up Hilt injection for the series fragment: it builds a FragmentComponentManager on demand,
 * wraps the fragment's context in a component context wrapper, and runs
 * SeriesFragmentInjector.injectSeriesFragment() one time. a() creates the manager under a
 * double-checked lock and returns its generated component. y and z both call injectIfNeeded()
 * before injecting, and the shared injected flag makes whichever runs first do the injection. H
 * and l hand out the wrapped context, through a cloned inflater or directly, so code that reaches
 * the fragment's context sees the component.
 */
package com.jalvavia.mytv.ui.series;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.n0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.series.SeriesFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import oe.b_2;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SeriesFragment extends BaseSeriesFragment implements b_2 {

    /**
     * Stays null until injectIfNeeded() first runs; nothing in this class resets it, so later
     * calls reuse the first wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /**
     * Set together with the wrapper; l() reads it when super.l() returns null.
     */
    public boolean skipContextFix;

    /**
     * Volatile so the unlocked null check in a() sees a fully built manager that another thread
     * published.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Shared by y and z so injection happens once, whichever of them runs first.
     */
    public boolean injected = false;

    @Override
    public final Object a() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;

            synchronized (lock) {
                // Checked again inside the lock so two threads that both passed the outer check
                // don't each build a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            Context context = super.l();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.skipContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final void y(Activity activity) {
        this.V = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        boolean sameContext;
        // A null wrapper means no wrapper was built yet; otherwise the activity found from the
        // wrapper must be the same instance passed in, or checkState throws with the message
        // below.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameContext = true;
        } else {
            sameContext = false;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        // The flag is set before injecting, so if z or y runs later it skips this block.
        if (!this.injected) {
            this.injected = true;
            SeriesFragmentInjector injector = (SeriesFragmentInjector) this.a();
            SeriesFragment fragment = (SeriesFragment) this;
            injector.injectSeriesFragment();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            SeriesFragmentInjector injector = (SeriesFragmentInjector) this.a();
            SeriesFragment fragment = (SeriesFragment) this;
            injector.injectSeriesFragment();
        }
    }

    @Override
    public final LayoutInflater H(Bundle bundle) {
        LayoutInflater inflater = super.H(bundle);
        // Views inflated through the clone get the component wrapper as their context rather than
        // the parent inflater's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final n0_2.b_2 b() {
        return le.a_2.a(this, super.b());
    }

    @Override
    public final Context l() {
        Context context;
        // Gives null while super.l() is null unless the fix flag says to skip, so no wrapper is
        // built around a missing context; otherwise it builds the wrapper if needed and returns
        // it.
        if (super.l() == null && !this.skipContextFix) {
            context = null;
        } else {
            this.injectIfNeeded();
            context = this.componentContext;
        }

        return context;
    }
}
