/*
 * Base class for screens built from a data-binding layout that also wires back handling, screen
 * analytics and key events delivered over EventBus. onCreate registers a
 * FragmentBackPressedCallback with the activity's dispatcher, runs onPreCreate and logs a
 * screen_view event; onCreateView inflates binding, ties it to the view lifecycle, runs
 * onViewBound and registers with EventBus. Key events reach baseOnKeyDown and go on to onKeyEvent,
 * and addBackCallback hands its callback through onBackPressed to onBack. EventBus registration is
 * dropped in onPause and onDestroyView and restored in onResume.
 */
package com.jalvavia.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.n_2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvavia.mytv.formula_mobile.mobile.R;

import androidx.core.os.BundleKt;

import java.util.LinkedHashMap;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import rf.f_2;

import kotlinx.coroutines.JobKt;


import event.KeyEventMessage;

public class BaseFragment<T extends ViewDataBinding> extends Fragment {
    public T binding;
    public final LifecycleCoroutineScopeImpl lifecycleScope;
    public final int layoutId;

    /**
     * Insertion-ordered map that clearEntries empties in onDestroyView, so its entries last for
     * one view at most.
     */
    public LinkedHashMap keyedEntries = new LinkedHashMap();

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
        this.lifecycleScope = n_2.H(this);
    }

    /**
     * The default chain ends in an empty onBack, so the callback is ignored unless a subclass
     * overrides onBackPressed or onBack.
     */
    public void addBackCallback(OnBackPressedCallback callback) {
        f_2.f("callback", callback);
        onBackPressed(callback);
    }

    /** The back hook of the subclasses that take the callback as an OnBackPressedCallback. */
    public void onBackPressed(OnBackPressedCallback callback) {
        onBack(callback);
    }

    /** The back hook under the name the series screen overrides. */
    public void onBack(OnBackPressedCallback callback) {
    }

    /** The view hook of the subclasses that set up once the view is created. */
    public void onViewCreatedExtra() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreatedExtra();
    }

    /** The lifecycle scope under the name some subclasses use. */
    public final androidx.lifecycle.LifecycleCoroutineScope fragmentScope = n_2.H(this);

    public void clearEntries() {
        this.keyedEntries.clear();
    }

    public void onKeyEvent(KeyEventMessage event) {
        f_2.f("event", event);
    }

    public void onPreCreate() {
    }

    public void onViewBound() {
        onCreateViewExtra();
    }

    /** The view hook of the subclasses, run when the binding is ready. */
    public void onCreateViewExtra() {
    }

    /** requireContext(), getActivity(), requireActivity() and getViewLifecycleOwner(), as the code names them. */
    public final android.content.Context V() {
        return requireContext();
    }

    public final androidx.fragment.app.FragmentActivity j() {
        return getActivity();
    }

    public final androidx.fragment.app.FragmentActivity U() {
        return requireActivity();
    }

    public final View W() {
        return requireView();
    }

    public final androidx.lifecycle.LifecycleOwner q() {
        return getViewLifecycleOwner();
    }

    /**
     * getDefaultViewModelProviderFactory, getContext, onGetLayoutInflater and the onAttach pair
     * under the names some subclasses override.
     */
    public androidx.lifecycle.n0_2.b_2 b() {
        return androidx.lifecycle.n0_2.b(super.getDefaultViewModelProviderFactory());
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return b();
    }

    public android.content.Context l() {
        return super.getContext();
    }

    @Override
    public android.content.Context getContext() {
        return l();
    }

    public LayoutInflater H(Bundle bundle) {
        return super.onGetLayoutInflater(bundle);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return H(bundle);
    }

    public void y(android.app.Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(android.app.Activity activity) {
        y(activity);
    }

    public void z(android.content.Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(android.content.Context context) {
        z(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivity activity = j();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // Passing this fragment as the owner ties the callback to its lifecycle: it is
                // active only while the fragment is started and is removed when the fragment is
                // destroyed; with no activity nothing is registered.
                dispatcher.addCallback(this, new FragmentBackPressedCallback((BaseFragment<ViewDataBinding>) (BaseFragment) this));
            }
        }
        // onPreCreate runs after the back callback is in place and before any view exists.
        onPreCreate();
        // Each subclass is logged under its own canonical name and class; getCanonicalName returns
        // null for anonymous and local classes.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(V());
        Pair[] pairs = new Pair[2];
        String canonicalName = getClass().getCanonicalName();
        pairs[0] = new Pair<>("screen_name", canonicalName);
        Class screenClass = getClass();
        pairs[1] = new Pair<>("screen_class", screenClass);
        Bundle params = BundleKt.bundleOf(pairs);
        analytics.logEvent("screen_view", params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel the child jobs of the lifecycle scope
        JobKt.cancelChildren(n_2.H(this).getCoroutineContext(), null);
        EventBus.getDefault().unregister(this);
        this.binding = null;
        clearEntries();
    }

    /**
     * Final, so subclasses take key events by overriding onKeyEvent; delivery happens only while
     * this fragment is registered with EventBus.
     */
    @Subscribe
    public final void baseOnKeyDown(KeyEventMessage event) {
        f_2.f("event", event);
        onKeyEvent(event);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        f_2.f("inflater", inflater);
        // requireActivity throws when the fragment is not attached, and the theme is set on the
        // activity before the layout is inflated.
        U().setTheme(R.style.DialogTheme);
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, this.layoutId, group, false, null);
        this.binding = (T) inflated;
        f_2.c(inflated);
        // Using the view lifecycle owner makes LiveData bound in the layout stop updating once the
        // view is destroyed, even if the fragment itself lives on.
        inflated.setLifecycleOwner(q());
        onViewBound();
        // Registration comes after onViewBound, so no key event arrives before the subclass has
        // finished setting up its binding.
        EventBus.getDefault().register(this);
        T current = this.binding;
        f_2.c(current);
        return current.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Register with the event bus only when not registered yet
        if (!EventBus.getDefault().isRegistered(this)) {
            // onCreateView has already registered before the first onResume, and EventBus throws
            // when a subscriber is registered twice.
            EventBus.getDefault().register(this);
        }
    }
}
