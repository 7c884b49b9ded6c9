/*
 * Hilt injection base for BaseLoadingFragment with the fixed fragment_loading layout. On attach it
 * checks that the host activity is the same as before, builds a context wrapper once, and asks the
 * lazily created component to inject the fragment exactly once. The same wrapper is used to clone
 * the layout inflater and is returned by getContext, so views and callers see the component-aware
 * context.
 */
package com.jalvavia.mytv.ui.loading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import com.jalvavia.base.BaseFragment;
import com.jalvavia.mytv.formula_mobile.mobile.R;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import oe.b_2;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BaseLoadingFragment<T extends ViewDataBinding> extends BaseFragment<T> implements b_2 {
    /**
     * Volatile so the unlocked null check in a() sees a fully built manager published by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public Hilt_BaseLoadingFragment() {
        super(R.layout.fragment_loading);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater((Bundle)savedInstanceState);
        // The inflater is cloned with a wrapper so that views inflated for this fragment get a
        // context tied to it.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return le.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object a() {
        // Double-checked locking: the lock is taken only while the manager is null, and the second
        // check stops two racing threads from each building one.
        if(this.componentManager == null) {
            synchronized(this.lock) {
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // Built once per instance; disableGetContextFix is read from the base context then and
        // is not refreshed.
        if(this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment may only be re-attached to the activity it was first attached to.
        boolean sameActivity = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        if(wrapper != null && FragmentComponentManager.findActivity((Context)wrapper) != activity) {
            sameActivity = false;
        }

        // Fails with this message when the wrapper from an earlier attach resolves to a different
        // activity.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // Both overloads can run for one attach; the flag makes the injection run only once per
        // instance.
        if(!this.injected) {
            this.injected = true;
            // a() returns the generated component, which must implement BaseLoadingFragmentInjector or the cast
            // throws.
            BaseLoadingFragmentInjector injector = (BaseLoadingFragmentInjector)this.a();
            BaseLoadingFragment fragment = (BaseLoadingFragment) this;
            injector.injectBaseLoadingFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload does no same-activity check; it only builds the context and injects if
        // that has not happened yet.
        super.onAttach(context);
        this.initComponentContext();
        if(!this.injected) {
            this.injected = true;
            BaseLoadingFragmentInjector injector = (BaseLoadingFragmentInjector)this.a();
            BaseLoadingFragment fragment = (BaseLoadingFragment) this;
            injector.injectBaseLoadingFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Null only while unattached with the get-context fix on; otherwise the wrapper is
        // always returned.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            // Builds the wrapper on demand, so getContext works even if called before either
            // onAttach overload has run.
            this.initComponentContext();
            return this.componentContext;
        }
    }
}
