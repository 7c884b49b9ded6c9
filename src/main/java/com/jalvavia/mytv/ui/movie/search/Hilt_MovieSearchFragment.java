/*
 * Base of the movie search fragment: it binds FragmentMovieSearchBinding through BaseFragment and
 * wires it to Hilt. The layout id passes straight to BaseFragment. The inherited onCreateViewExtra
 * hook is forwarded to onViewCreatedExtra, which, like clearCache, is empty until a subclass
 * overrides it. The component manager is created lazily in a() and the context wrapper on first
 * attach. getContext and layout inflation go through that wrapper, and the view-model factory
 * through le.a_2.a. Nothing is injected on attach.
 */
package com.jalvavia.mytv.ui.movie.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import oe.b_2;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the movie search screen: the component is built lazily, inflation and view models
 * go through it. The screen has nothing injected.
 */
public abstract class Hilt_MovieSearchFragment extends com.jalvavia.base.BaseFragment<binding.FragmentMovieSearchBinding> implements b_2 {
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean isHiltContext;

    public Hilt_MovieSearchFragment(int layoutId) {
        super(layoutId);
    }

    /** The screen's view hook under its name: runs once the binding is ready. */
    @Override
    public void onCreateViewExtra() {
        onViewCreatedExtra();
    }

    public void onViewCreatedExtra() {
    }

    /** The screen's own cache, emptied with its view. */
    public void clearCache() {
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return le.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object a() {
        // Double-checked: the first null test skips the lock once the manager exists, and the
        // second stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper, so a later attach keeps the wrapper of the first
        // activity; onAttach(Activity) relies on this to compare activities.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // Trace: the fragment is attached to activity A, detached, then reattached to B. The
        // wrapper still points at A, so findActivity returns A, which is not B, and the check
        // fails with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }
}
