/*
 * Turns each profile action from the loading screen into work on the view model. A dismiss builds
 * a LoginFlowsJob, hands it to p0_2.W with the view-model scope, and keeps the returned handle in
 * loginJob. A cancel calls d(null) on that handle and sends a retry effect. A general-profile
 * change writes the profile as JSON into shared preferences. An insert hands an InsertProfileJob
 * over the same way. The screen starts in the login-loading state.
 */
package com.jalvavia.mytv.ui.loading.viewmodel;

import android.content.SharedPreferences;

import androidx.fragment.app.p0_2;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mvi.BaseViewModel;
import com.jalvavia.tvmanager.data.Profile;

import kg.i_2;

import mvi.UiEvent;

import kotlin.jvm.internal.Reflection;

import app.ui.state.LoadingViewState;
import app.ui.state.LoginState;
import app.ui.state.ProfileAction;

import zf.z0_2;

public abstract class BaseLoadingViewModel<LoginResponse, TvCategoryResponse, MovieCategoryResponse, SeriesCategoryResponse, TvChannelsResponse, CategoriesForAdult> extends
       BaseViewModel {
    public z0_2 loginJob;


    @Override
    public final void handleEvent(UiEvent event) {
        // An event that is not a ProfileAction throws ClassCastException here; an action that
        // matches none of the four branches does nothing.
        ProfileAction profileAction = (ProfileAction)event;
        if (profileAction.equals(ProfileAction.Dismiss.INSTANCE)) {
            // Each Dismiss replaces the stored handle, so a later Cancel reaches only the newest
            // job.
            loginJob = p0_2.W(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new LoginFlowsJob(
                    (BaseLoadingViewModel<Object, Object, Object, Object, Object, Object>) this), 3);
        } else if (profileAction.equals(ProfileAction.Cancel.INSTANCE)) {
            // loginJob is set only by Dismiss: a Cancel before any Dismiss has no job to stop.
            kotlinx.coroutines.f_2 job = loginJob;
            if (job != null) job.d(null);
            // The retry effect is sent even when no job was stored.
            setEffect(RetryEffect.INSTANCE);
        } else if (profileAction instanceof ProfileAction.ChangeGeneralProfile changeProfile) {
            SharedPreferences preferences = SharedPrefExtensionKt.getSharedPrefs(d);
            i_2 json = SharedPrefExtensionKt.json;
            // The string comes from the shared json instance, given the Profile type and the new
            // profile, and is stored under "generalProfile".
            String encodedProfile = json.b(p0_2.e0(json.b, Reflection.typeOf(Profile.class)), changeProfile.profile);
            // apply() writes the edit asynchronously, so the caller does not wait for disk.
            preferences
                    .edit()
                    .putString("generalProfile", encodedProfile)
                    .apply();

            // Reads the stored profile back; the result is not used.
            Profile generalProfile = (Profile) android.support.v4.media.b_2.d(Profile.class, json.b, json,
                    SharedPrefExtensionKt.getSharedPrefs(d).getString("generalProfile", ""));
        } else if (profileAction instanceof ProfileAction.InsertProfile insertProfile) {
            p0_2.W(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new InsertProfileJob(
                    (BaseLoadingViewModel<Object, Object, Object, Object, Object, Object>) this, insertProfile
            ), 3);
        }
    }

    @Override
    public final LoadingViewState createInitialState() {
        // The first state is LoginLoading, before any action arrives.
        return new LoadingViewState(LoginState.LoginLoading.INSTANCE);
    }

    protected BaseLoadingViewModel() {
        super(null);
    }
}
