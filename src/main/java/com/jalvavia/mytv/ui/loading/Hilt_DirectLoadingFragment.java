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

/**
 * Hilt base for the direct loading fragment: the layout id comes from the subclass, the component
 * is built lazily, and the injection runs once.
 */
public abstract class Hilt_DirectLoadingFragment<T extends ViewDataBinding> extends BaseFragment<T> implements b_2 {
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public Hilt_DirectLoadingFragment(int id) {
        super(id);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater((Bundle)savedInstanceState);
        // Inflation uses the wrapped context, so views created here resolve through this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return le.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object a() {
        // Double-checked locking; the volatile field keeps a second thread from seeing a partly
        // built manager.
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
        // Created once; disableGetContextFix is read from the base context then and is not updated
        // later.
        if(this.componentContext == null) {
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
        // The comparison only happens on a re-attach, when the wrapper already exists.
        if(wrapper != null && FragmentComponentManager.findActivity((Context)wrapper) != activity) {
            sameActivity = false;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // Either overload may run during one attach; the flag keeps the injection to a single call
        // per instance.
        if(!this.injected) {
            this.injected = true;
            // The generated component must implement DirectLoadingFragmentInjector or the cast throws.
            DirectLoadingFragmentInjector injector = (DirectLoadingFragmentInjector)this.a();
            DirectLoadingFragment fragment = (DirectLoadingFragment) this;
            injector.injectDirectLoadingFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        if(!this.injected) {
            this.injected = true;
            DirectLoadingFragmentInjector injector = (DirectLoadingFragmentInjector)this.a();
            DirectLoadingFragment fragment = (DirectLoadingFragment) this;
            injector.injectDirectLoadingFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Null only while unattached with the get-context fix on; otherwise the same wrapper
        // is always returned.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initComponentContext();
            return this.componentContext;
        }
    }
}
