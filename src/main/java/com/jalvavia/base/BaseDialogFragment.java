/*
 * Base class for dialog fragments that inflate a data-binding layout chosen by the subclass
 * constructor and size their window in code. onCreate sets the dialog theme; onCreateView inflates
 * the layout, hooks keyListener onto the dialog and resolves binding; onViewCreated configures the
 * window and then calls onViewSetup, which runs the subclass hook onViewCreatedExtra. binding is
 * set only from onCreateView until onDestroyView, which nulls it, empties keyedEntries and then
 * calls E. Framework callbacks such as getContext and onAttach pass through short-named public
 * methods, so subclasses can override either name.
 */
package com.jalvavia.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import android.support.v4.media.b_2;

import androidx.activity.n_2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.jalvavia.mytv.formula_mobile.mobile.R;

import java.util.LinkedHashMap;


import rf.f_2;

/**
 * T must be the generated binding class of the layout at layoutId, because onCreateView casts
 * whatever binding it resolves to T without checking.
 */
public class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {
    public static final int DEFAULT_INDEX;
    public T binding;
    public final LifecycleCoroutineScopeImpl lifecycleScope;
    public final FragmentKeyListener keyListener;
    /**
     * Layout resource id inflated by onCreateView, fixed per instance at construction.
     */
    public final int layoutId;

    /**
     * Insertion-ordered map that clearEntries empties, and onDestroyView calls clearEntries, so
     * nothing stored here outlives one view.
     */
    public LinkedHashMap keyedEntries = new LinkedHashMap();

    public boolean pendingFlag;

    static {
        DEFAULT_INDEX = 0;
    }

    public BaseDialogFragment(int layoutId) {
        this.layoutId = layoutId;
        this.lifecycleScope = n_2.H(this);
        // Built once per instance and attached to the dialog again in each onCreateView, so a
        // recreated view reuses the same listener object.
        this.keyListener = new FragmentKeyListener(this);
    }

    public void clearEntries() {
        this.keyedEntries.clear();
    }

    /** The lifecycle scope under the names some subclasses use. */
    public final LifecycleCoroutineScopeImpl coroutineScope = n_2.H(this);
    public final LifecycleCoroutineScopeImpl uiScope = n_2.H(this);
    public final LifecycleCoroutineScopeImpl viewScope = n_2.H(this);

    /** requireContext() as the code names it. */
    public final android.content.Context V() {
        return requireContext();
    }

    /** getString(id) as the code names it. */
    public final String p(int id) {
        return getString(id);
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

    /** The name some subclasses give clearEntries. */
    public void clearFindViewByIdCache() {
        clearEntries();
    }

    /**
     * The default body only passes the event to f_2.f; subclasses that react to keys override this
     * method.
     */
    public void handleKeyEvent(int keyCode, KeyEvent event) {
        f_2.f("event", event);
    }

    public void onViewSetup() {
        onViewCreatedExtra();
    }

    /** The view hook of the subclasses, run once the dialog's window is set up. */
    public void onViewCreatedExtra() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (FragmentManager.isLoggingEnabled(2)) {
            toString();
        }
        // Normal dialog style with the app's dialog theme
        setStyle(0, R.style.DialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        f_2.f("inflater", inflater);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(this.layoutId, group, false);
        // getDialog is null when this fragment is not shown as a dialog, and then no key listener
        // is installed.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this.keyListener);
        }
        // Reuse the binding cached on the view, otherwise create one from the layout tag
        androidx.databinding.DataBinderMapperImpl mapper = new androidx.databinding.DataBinderMapperImpl();
        ViewDataBinding found;
        if (inflate != null) {
            found = (ViewDataBinding) inflate.getTag(R.id.dataBinding);
        } else {
            found = null;
        }
        // Without a cached binding, the root's tag must be a String the mapper knows: a non-String
        // tag, or one for which getLayoutId gives 0, throws IllegalArgumentException.
        if (found == null) {
            Object tag = inflate.getTag();
            if (!(tag instanceof String)) {
                throw new IllegalArgumentException("View is not a binding layout");
            }
            String layoutTag = (String) tag;
            int layout = mapper.getLayoutId(layoutTag);
            if (layout == 0) {
                throw new IllegalArgumentException(b_2.f("View is not a binding layout. Tag: ", tag));
            }
            // The component argument is null, so the new binding is created without a
            // DataBindingComponent.
            found = mapper.getDataBinder(null, inflate, layout);
        }
        this.binding = (T) found;
        T current = this.binding;
        if (current != null) {
            return current.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is cleared before E runs, so subclass cleanup in E must not use it, and the
        // fragment stops holding the destroyed view.
        this.binding = null;
        clearEntries();
        E();
    }

    /** The destroy-view hook of subclasses, after the binding is gone. */
    public void E() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so the size of -1 by -1 and the background color 0 are applied
        // again each time the dialog returns; a missing dialog or window skips this.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        f_2.f("view", view);
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setLayout(-1, -1);
            // Flag bit 8 is set just before setSystemUiVisibility and cleared right after, so it
            // is on only while the decor view's visibility bits change.
            window.setFlags(8, 8);
            window.getDecorView().setSystemUiVisibility(5638);
            window.clearFlags(8);
        }
        Window window2 = requireDialog().getWindow();
        if (window2 != null) {
            // The animation style is set before onViewSetup, so the subclass hook runs with the
            // window already configured.
            window2.setWindowAnimations(R.style.DialogAnimation);
        }
        onViewSetup();
    }

    /** show(manager, tag) under its R8 name. */
    public final void f0(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
