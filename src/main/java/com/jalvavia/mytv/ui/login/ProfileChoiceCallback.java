package com.jalvavia.mytv.ui.login;

import com.jalvavia.tvmanager.data.Profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The login screen's horizontal list click: the connection tapped is chosen. */
public final class ProfileChoiceCallback implements Function1<Profile, Unit> {
    private final BaseLoginFragment fragment;

    public ProfileChoiceCallback(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Profile profile) {
        fragment.chooseProfile(profile);
        return Unit.INSTANCE;
    }
}
