/*
 * Hilt injection setup for the series info fragment: a FragmentComponentManager is created on
 * first request, the fragment's context is wrapped for the component, and
 * SeriesInfoInjector.injectSeriesInfoFragment() runs a single time. The lazily created manager
 * from a() supplies the injector, and injectIfNeeded() makes sure the wrapper exists before
 * injection. Both y and z can trigger injection, and the injected flag ensures only the first
 * does. H returns an inflater cloned into the wrapped context, and l returns the wrapper itself.
 */
package com.jalvavia.mytv.ui.series.info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.n0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SeriesInfoFragment extends BaseSeriesInfoFragment implements oe.b_2 {

    /**
     * Built once by injectIfNeeded() and then kept; it is the value l() returns.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean skipContextFix;

    /**
     * Volatile because a() reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards the inject blocks in y and z against running twice.
     */
    public boolean injected = false;

    @Override
    public final Object a() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;


            synchronized (lock) {

                // The second check under the lock keeps a racing thread from replacing a manager
                // that was just stored.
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
            // Evaluated at the same moment as the wrapper, from the same super.l() context.
            this.skipContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final void y(Activity activity) {
        this.V = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        boolean sameContext;
        // Fails only when a wrapper already exists and its activity differs from the one passed
        // in; a first attach, with no wrapper, always passes.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        // Flag first, then injection, so a later y or z call finds it set.
        if (!this.injected) {
            this.injected = true;
            SeriesInfoInjector injector = (SeriesInfoInjector) this.a();
            SeriesInfoFragment fragment = (SeriesInfoFragment) this;
            injector.injectSeriesInfoFragment();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            SeriesInfoInjector injector = (SeriesInfoInjector) this.a();
            SeriesInfoFragment fragment = (SeriesInfoFragment) this;
            injector.injectSeriesInfoFragment();
        }
    }

    @Override
    public final LayoutInflater H(Bundle bundle) {
        LayoutInflater inflater = super.H(bundle);
        // The inflater returned is a clone bound to the component wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final n0_2.b_2 b() {
        return le.a_2.a(this, super.b());
    }

    @Override
    public final Context l() {
        Context context;
        // With super.l() null and the fix active, null is returned without touching the wrapper;
        // in every other case the wrapper is created if missing and returned.
        if (super.l() == null && !this.skipContextFix) {
            context = null;
        } else {
            this.injectIfNeeded();
            context = this.componentContext;
        }

        return context;
    }
}
