package com.jalvavia.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.i_2;
import androidx.activity.n_2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvavia.mytv.formula_mobile.mobile.R;

import d8.a_2;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;

import lh.k_2;

import m6.l1_2;
import m6.s1_2;

import rf.f_2;

import xf.h_2;
import xf.j_2;

import zf.n0_2;

import app.adapter2.FragmentBackPressedCallback;

import event.KeyEventMessage;

/**
 * Base for screen fragments: inflates a data-binding layout, listens on the event bus while shown,
 * and logs a screen_view analytics event on creation.
 */
public class BaseFragment<T extends ViewDataBinding> extends Fragment {
    public T binding;
    public final LifecycleCoroutineScopeImpl lifecycleScope;
    public final int layoutId;

    public LinkedHashMap keyedEntries = new LinkedHashMap();

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
        this.lifecycleScope = n_2.H(this);
    }

    public void addBackCallback(i_2 callback) {
        f_2.f("callback", callback);
    }

    public void clearEntries() {
        this.keyedEntries.clear();
    }

    public void onKeyEvent(KeyEventMessage event) {
        f_2.f("event", event);
    }

    public void onPreCreate() {
    }

    public void onViewBound() {
    }

    @Override
    public final void A(Bundle bundle) {
        super.A(bundle);
        ComponentActivity activity = j();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.z;
            if (dispatcher != null) {
                // The fragment is passed as lifecycle owner, so the dispatcher drops the callback
                // along with the fragment's lifecycle.
                dispatcher.addCallback(this, new FragmentBackPressedCallback((BaseFragment<ViewDataBinding>) (BaseFragment) this));
            }
        }
        // Subclass hook. It runs after the back callback is added and before the analytics event.
        onPreCreate();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(V());
        Pair[] pairs = new Pair[2];
        // null for anonymous or local subclasses, so screen_name can be missing for them.
        String canonicalName = getClass().getCanonicalName();
        pairs[0] = new Pair<>("screen_name", canonicalName);
        Class screenClass = getClass();
        pairs[1] = new Pair<>("screen_class", screenClass);
        Bundle params = a_2.g(pairs);
        s1_2 sdk = analytics.a;
        sdk.getClass();
        sdk.b(new l1_2(sdk, null, "screen_view", params, false));
    }

    @Override
    public void E() {
        this.V = true;
        // Cancel the child jobs of the lifecycle scope
        n0_2 job = n_2.H(this).t.get(n0_2.b_2.s);
        if (job != null) {
            j_2 children = job.t();
            if (children != null) {
                Iterator<Object> iterator = children.iterator();
                while (true) {
                    h_2<Object> childIterator = (h_2) iterator;
                    if (!childIterator.hasNext()) {
                        break;
                    }
                    ((n0_2) childIterator.next()).d(null);
                }
            }
        }
        lh.c.b().k(this);
        // binding is null after this; overrides running later must check it.
        this.binding = null;
        clearEntries();
    }

    /**
     * Forwards every received key message to onKeyEvent, which subclasses override.
     */
    @k_2
    public final void baseOnKeyDown(KeyEventMessage event) {
        f_2.f("event", event);
        onKeyEvent(event);
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        f_2.f("inflater", inflater);
        // The theme is set before inflating so the new views are created with it.
        U().setTheme(R.style.DialogTheme);
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, this.layoutId, group, false, null);
        this.binding = (T) inflated;
        // binding is assigned before onViewBound and before bus registration, so both can use it.
        f_2.c(inflated);
        inflated.o(q());
        onViewBound();
        // The first registration happens here. J unregisters, and L registers again only when
        // absent, since B has already registered on first display.
        lh.c.b().i(this);
        T current = this.binding;
        f_2.c(current);
        return current.d;
    }

    @Override
    public final void J() {
        this.V = true;
        lh.c.b().k(this);
    }

    @Override
    public final void L() {
        this.V = true;
        // Register with the event bus only when not registered yet
        lh.c bus;
        lh.c registry = bus = lh.c.b();
        boolean containsKey;
        // The lookup holds the bus's monitor while it reads the subscriber map.
        synchronized (bus) {
            containsKey = registry.b_4.containsKey(this);
        }
        if (!containsKey) {
            lh.c.b().i(this);
        }
    }
}
