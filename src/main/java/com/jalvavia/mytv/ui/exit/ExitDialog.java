/*
 * Concrete exit dialog whose action ids all point to the movie, series, login and app settings
 * fragments. The ids are plain mutable fields that the getters return as they are.
 */
package com.jalvavia.mytv.ui.exit;

import com.jalvavia.mytv.formula_mobile.mobile.R;

import java.util.LinkedHashMap;

public final class ExitDialog extends BaseExitDialog {

    public LinkedHashMap viewCache = new LinkedHashMap<>();

    public ExitDialog() {
        super();
    }


    public int movieActionId = R.id.action_tvFragment_to_movieFragment;
    public int seriesActionId = R.id.action_tvFragment_to_seriesFragment;
    public int loginActionId = R.id.action_tvFragment_to_loginFragment;
    public int appSettingsActionId = R.id.action_tvFragment_to_appSettingsFragment;


    @Override
    public final int getMovieActionId() {
        return movieActionId;
    }

    @Override
    public final int getSeriesActionId() {
        return seriesActionId;
    }


    @Override
    public final int getLoginActionId() {
        return loginActionId;
    }

    @Override
    public final int getAppSettingsActionId() {
        return appSettingsActionId;
    }

    /**
     * The base onDestroyView already calls clearFindViewByIdCache virtually, which runs this
     * override. So viewCache is cleared twice, and the inherited findViewCache is not the map that
     * gets cleared.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public final void clearFindViewByIdCache() {
        viewCache.clear();
    }
}
