/*
 * A connection choice fragment that keeps an entries map and empties it each time E runs, after
 * the superclass step; both choice callbacks do nothing, and getChoiceLayoutId returns the stored
 * navigation action id.
 */
package com.jalvavia.mytv.ui.login.connection;

import com.jalvavia.mytv.formula_mobile.mobile.R;

import java.util.LinkedHashMap;

public final class FormulaConnectionChoiceFragment extends Hilt_FormulaConnectionChoiceFragment{
    public int loadingActionId = R.id.action_formulaConnectionChoiceFragment_to_loadingFragment;

    public LinkedHashMap entries = new LinkedHashMap();

    @Override
    public final void E() {
        super.E();
        clearChoices();
    }

    @Override
    public final void clearChoices() {
        entries.clear();
    }

    @Override
    public final void onFirstChoice() {
    }

    @Override
    public final void onSecondChoice() {
    }

    @Override
    public final int getChoiceLayoutId() {
        return this.loadingActionId;
    }

}
