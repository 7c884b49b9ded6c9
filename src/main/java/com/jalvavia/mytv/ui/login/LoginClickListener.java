/*
 * One click listener for two buttons of a login fragment, chosen by kind. Kind 0 navigates to the
 * add-portal destination. Any other kind passes the fragment's onCreateViewExtra step to p0_2.W
 * with the fragment's coroutine scope.
 */
package com.jalvavia.mytv.ui.login;

import android.view.View;

import androidx.fragment.app.p0_2;

import app.perf.SharedUtils;

public final class LoginClickListener implements View.OnClickListener {
    public final BaseLoginFragment fragment;
    public final int kind;

    @Override
    public final void onClick(View v) {
        switch (kind) {
        case 0: {
            BaseLoginFragment fragment = this.fragment;

            // The destination comes from the subclass; LoginFragment returns its formula
            // connection add action.
            SharedUtils.navigateTo(fragment, fragment.getAddPortalActionId(), null, 14);
            return;
        }
        default:
            BaseLoginFragment fragment = this.fragment;

            p0_2.W(fragment.coroutineScope, null, new BaseLoginFragment$onCreateViewExtra$6$1(
                fragment, null), 3);
        }
    }

    public LoginClickListener(BaseLoginFragment fragment1, int kind) {
        this.kind = kind;
        fragment = fragment1;
    }
}
