/*
 * Formula-server login screen built on BaseLoginFragment. It supplies the server type, the two
 * navigation action ids and a horizontal list style. It leaves every setup hook empty. As soon as
 * its view is created it moves on to code login and hides the header, the three buttons and the
 * profile list. The profile cache is emptied each time the view is destroyed.
 */
package com.jalvavia.mytv.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.manage.ServerType;

import binding.FragmentLoginBinding;

import java.util.LinkedHashMap;

import app.perf.SharedUtils;

import views.ViewExtKt;

public final class LoginFragment extends Hilt_LoginFragment {
    /**
     * Emptied through clearProfiles from onDestroyView, so a recreated view starts with no cached
     * entries.
     */
    public LinkedHashMap profileCache;
    public ServerType serverType = ServerType.FORMULA;
    public int choiceActionId = R.id.action_loginFragment_to_formulaConnectionChoiceFragment;
    public int addPortalActionId = R.id.action_loginFragment_to_formulaConnectionAddFragment;
    /**
     * ListObserver picks the grid or the horizontal list by this value's ordinal.
     */
    public ListViewType listViewType = ListViewType.HORIZONTAL;

    public LoginFragment() {
        profileCache = new LinkedHashMap<>();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Clearing after super.onDestroyView ties the cache's lifetime to the view, not to the
        // fragment.
        clearProfiles();
    }

    @Override
    public final ServerType getServerType() {
        return serverType;
    }

    @Override
    public final void clearProfiles() {
        profileCache.clear();
    }

    @Override
    public final int getAddPortalActionId() {
        return addPortalActionId;
    }

    @Override
    public final int getChoiceActionId() {
        return choiceActionId;
    }

    /**
     * These hooks are empty, so the setup steps they stand for do nothing on this screen.
     */
    @Override
    public final void setupToolbar() {

    }

    @Override
    public final void setupListeners() {

    }

    @Override
    public final void setupProfiles() {

    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final ListViewType getListViewType() {
        return listViewType;
    }

    @Override
    public final void setupAdapters() {

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Navigation is requested first, then the views are hidden on the current binding.
        SharedUtils.navigateTo(this, R.id.action_loginFragment_to_codeLoginFragment, null, 14);

        AppCompatTextView label = ((FragmentLoginBinding) binding).header;
        ViewExtKt.hide(label);

        MaterialButton materialButton = ((FragmentLoginBinding) binding).addPortal;
        ViewExtKt.hide(materialButton);

        MaterialButton materialButton1 = ((FragmentLoginBinding) binding).code;
        ViewExtKt.hide(materialButton1);

        MaterialButton materialButton2 = ((FragmentLoginBinding) binding).backup;
        ViewExtKt.hide(materialButton2);

        // The horizontal profile list is hidden too, so this screen never shows profiles itself.
        RecyclerView recyclerView = ((FragmentLoginBinding) binding).profileList;
        ViewExtKt.hide(recyclerView);
    }
}
