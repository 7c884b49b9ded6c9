/*
 * Connects the TV settings fragment, which inflates fragment_tv_settings with a binding type T, to
 * a Hilt fragment component. The component manager is made lazily under componentLock in a(), and
 * its component is cast to TvSettingsFragmentInjector for injection. Context wrappers are built
 * directly with the ViewComponentManager$FragmentContextWrapper constructor, once for l() in
 * injectContext() and once more each time H() runs. z(Context) and y(Activity) each build the
 * wrapper and then inject, and the injected flag keeps injection to one time.
 */
package com.jalvavia.mytv.ui.tv.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.n0_2;

import com.jalvavia.base.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hiltcontext.FragmentContextCheck;

import oe.b_2;

import settingscomponent.TvSettingsFragmentInjector;

import app.perf.SharedUtils;

import hiltfactory.HiltFactoryProvider;

public abstract class Hilt_TvSettingsFragment<T extends ViewDataBinding> extends BaseFragment<T> implements b_2 {
    public ViewComponentManager$FragmentContextWrapper componentContext;
    /**
     * Filled from FragmentContextCheck alongside the wrapper and never changed after that; l()
     * returns the wrapper despite a null base context only when it is true.
     */
    public boolean disableContextFallback;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TvSettingsFragment() {
        // The layout id is fixed here, so every subclass inflates fragment_tv_settings.
        super(com.jalvavia.mytv.formula_mobile.mobile.R.layout.fragment_tv_settings);
    }

    @Override
    public final LayoutInflater H(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.H(bundle);
        // A fresh wrapper is made around the inflater on every call, apart from the one stored in
        // componentContext.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object a() {
        // Lazy creation with double-checked locking; componentManager is volatile so the unlocked
        // read is reliable.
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
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.l(), this);
            this.disableContextFallback = FragmentContextCheck.isGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final Context l() {
        // Returns null only when there is no base context and the fallback flag is false;
        // otherwise the wrapper is ensured and returned.
        if (super.l() == null && !this.disableContextFallback) {
            return null;
        }
        injectContext();
        return this.componentContext;
    }

    @Override
    public final n0_2.b_2 b() {
        // The superclass factory from b() goes through HiltFactoryProvider.createFactory to
        // produce the factory returned.
        return HiltFactoryProvider.createFactory(this, super.b());
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        injectContext();
        if (!this.injected) {
            this.injected = true;
            // The two casts still throw ClassCastException if the component or this object has the
            // wrong type, even though the injector call takes no argument.
            TvSettingsFragmentInjector injector = (TvSettingsFragmentInjector) a();
            TvSettingsFragment fragment = (TvSettingsFragment) this;
            injector.injectTvSettingsFragment();
        }
    }

    @Override
    public final void y(Activity activity) {
        // Unlike z(Context), this method does not call its superclass version; it only sets V
        // before the checks.
        V = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.componentContext;
        // Fails when a wrapper already exists whose Activity is not the instance passed in.
        SharedUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        if (!this.injected) {
            this.injected = true;
            TvSettingsFragmentInjector injector = (TvSettingsFragmentInjector) a();
            TvSettingsFragment fragment = (TvSettingsFragment) this;
            injector.injectTvSettingsFragment();
        }
    }
}
