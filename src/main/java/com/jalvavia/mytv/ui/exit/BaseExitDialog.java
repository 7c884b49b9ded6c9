/*
 * Exit dialog built on the dialog_exit layout. When the view is set up it wires eight buttons to
 * click listeners and attaches one shared focus listener to all of them. Subclasses must supply
 * four navigation action ids through the abstract getters. Key events are deliberately ignored,
 * and the view cache is cleared when the view is destroyed.
 */
package com.jalvavia.mytv.ui.exit;

import android.view.KeyEvent;

import com.jalvavia.base.BaseDialogFragment;
import com.jalvavia.mytv.formula_mobile.mobile.R;

import java.util.LinkedHashMap;

import databinding.DialogExitBinding;

import listeners.CancelClickListener;
import listeners.ExitClickListener;
import listeners.NavigationClickListener;
import listeners.RefreshClickListener;

import app.util.ViewUtils;

import listeners.ExitFocusListener;

public abstract class BaseExitDialog extends BaseDialogFragment<DialogExitBinding> {

    public LinkedHashMap findViewCache = new LinkedHashMap<>();

    /**
     * A single instance is shared by all eight buttons, so any focus state it keeps spans the
     * whole dialog.
     */
    public final ExitFocusListener focusListener = new ExitFocusListener(1, this);


    public abstract int getMovieActionId();

    public abstract int getSeriesActionId();

    public abstract int getLoginActionId();

    public abstract int getAppSettingsActionId();

    public BaseExitDialog() {
        super(R.layout.dialog_exit);
    }

    @Override
    public final void onViewSetup() {
        // Each listener class is used on two buttons, once with 0 and once with 1, so the int
        // picks which of the pair's behaviours applies.
        binding.critical.setOnClickListener(new ExitClickListener(this,0));
        binding.movies.setOnClickListener(new NavigationClickListener(this,0));
        binding.streams.setOnClickListener(new RefreshClickListener(this,0));
        binding.cancel.setOnClickListener(new CancelClickListener(this,0));

        binding.series.setOnClickListener(new ExitClickListener(this,1));
        binding.login.setOnClickListener(new NavigationClickListener(this,1));
        // The refresh button is made visible before its listener is set, whatever its visibility
        // in the layout.
        ViewUtils.show(binding.refresh);
        binding.refresh.setOnClickListener(new RefreshClickListener(this,1));
        binding.settings.setOnClickListener(new CancelClickListener(this,1));

        binding.movies.setOnFocusChangeListener(focusListener);
        binding.streams.setOnFocusChangeListener(focusListener);
        binding.cancel.setOnFocusChangeListener(focusListener);
        binding.settings.setOnFocusChangeListener(focusListener);

        binding.login.setOnFocusChangeListener(focusListener);
        binding.series.setOnFocusChangeListener(focusListener);
        binding.refresh.setOnFocusChangeListener(focusListener);
        binding.critical.setOnFocusChangeListener(focusListener);

    }

    /**
     * Left empty and final, so key events reach no handling here and subclasses cannot add any.
     */
    @Override
    public final void handleKeyEvent(int keyCode, KeyEvent event) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        findViewCache.clear();
    }

    public static final int INITIAL_INDEX = 0;

}
