/*
 * Hilt injection base for LoadingFragment, whose layout id comes from the subclass. The component
 * manager is created lazily under a lock. A context wrapper is built once and used both for the
 * cloned layout inflater and for getContext. On attach the same-activity check runs first, then
 * the context is built, then the component injects the fragment itself once. The injection needs
 * a() to return a LoadingFragmentInjector.
 */
package com.jalvavia.mytv.ui.loading;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import com.jalvavia.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import oe.b_2;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LoadingFragment<T extends ViewDataBinding> extends BaseFragment<T> implements b_2 {
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * The layout id is passed straight to BaseFragment; this class adds no layout of its own.
     */
    public Hilt_LoadingFragment(int id) {
        super(id);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater((Bundle)savedInstanceState);
        // Inflated views get a context wrapper bound to this fragment instead of the plain
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return le.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object a() {
        // The unlocked check avoids locking once the manager exists; the check inside the lock
        // keeps the manager to a single instance.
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
        // Built once per instance; disableGetContextFix is read from the base context then.
        if(this.componentContext == null) {
            // The cast requires createContextWrapper to return a FragmentContextWrapper, otherwise
            // a ClassCastException is thrown.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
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

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // Both overloads may run for one attach; the flag limits the injection to one call.
        if(!this.injected) {
            // The flag is set before injecting, so if injection throws, a later attach will not
            // try it again.
            this.injected = true;
            ((LoadingFragmentInjector)this.a()).injectLoadingFragment((LoadingFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one skips the same-activity check.
        super.onAttach(context);
        this.initComponentContext();
        if(!this.injected) {
            this.injected = true;
            ((LoadingFragmentInjector)this.a()).injectLoadingFragment((LoadingFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null only while unattached with the get-context fix on; otherwise the wrapper is
        // returned.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initComponentContext();
            return this.componentContext;
        }
    }
}
