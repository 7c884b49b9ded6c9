/*
 * Shows the dialog_app_sub_settings layout and does no setup of its own. Its only state is a view
 * cache, which is emptied each time the view is destroyed.
 */
package com.jalvavia.mytv.ui.appsettings;

import com.jalvavia.mytv.based.BaseSagaFragment;
import com.jalvavia.mytv.formula_mobile.mobile.R;

import java.util.LinkedHashMap;

import app.binding.DialogAppSubSettingsBinding;

public final class SubSettingsFragment extends BaseSagaFragment<DialogAppSubSettingsBinding> {
    public LinkedHashMap findViewCache = new LinkedHashMap<>();

    @Override
    public final boolean isCacheEnabled() {
        return false;
    }

    public SubSettingsFragment() {
        super(R.layout.dialog_app_sub_settings);
    }

    @Override
    public final void onInitialized() {}

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so that cached views from the destroyed layout are not
        // kept.
        clearFindViewByIdCache();
    }

    @Override
    public final void clearFindViewByIdCache() {
        findViewCache.clear();
    }
}
