/*
 * Routes lifecycle Observer callbacks to one of several fragments, chosen by an integer action
 * type fixed at construction. Type 0 turns a login result into a saved profile update and a
 * navigation, and type 1 applies a chosen profile to the portal choice screen. Type 2 picks the
 * movie player destination, type 3 prepares a movie, and any other type launches a TV fragment's
 * resume job. Each branch casts the stored fragment and the incoming data to the types it expects,
 * so the caller must pair the action type with the matching fragment.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.p0_2;
import androidx.lifecycle.Observer;

import binding.FragmentPortalChoiceBinding;
import binding.FragmentMovieInfoBinding;
import resource.Resource;
import logging.AppLog;
import app.perf.SharedUtils;
import app.util.ViewUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.ui.loading.DirectLoadingFragment;
import com.jalvavia.mytv.ui.login.connection.BaseChoiceFragment;
import com.jalvavia.mytv.ui.movie.info.MovieInfoFragment;
import com.jalvavia.mytv.ui.movie.player.MoviePlayerFragment;
import com.jalvavia.mytv.ui.tv.base.BaseSagaTvFragment;
import com.jalvavia.player.PlayerType;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.movie.Movie;
import com.jalvavia.xstream.api.model.auth.Auth;
import com.jalvavia.xstream.api.model.auth.UserInfo;

import kotlinx.serialization.json.Json;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Reflection;

/**
 * Observer that hands changed data to the fragment action selected by its action type.
 */
public final class ObserverDispatcher implements Observer {

    /**
     * Selects the branch in onChanged. Values 0 to 3 pick specific actions, and every other value
     * falls to the default resume action.
     */
    public final int actionType;

    /**
     * Each branch casts this to the fragment type it needs, so a mismatch throws
     * ClassCastException on the first callback.
     */
    public final Fragment fragment;

    /**
     *
     * @param actionType indicates which action to take
     * @param fragment the fragment the action works on
     */
    public ObserverDispatcher(int actionType, Fragment fragment) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    /**
     * Called when the data is changed.
     * @param data  The new data
     */
    @Override
    public void onChanged(Object data) {
        switch (actionType) {
            case 0: {
                DirectLoadingFragment loadingFragment = (DirectLoadingFragment) fragment;
                Resource resource = (Resource) data;
                // The status ordinal picks the path. 0 reads the Auth payload, 1 logs the error
                // and takes the failure path, 2 only logs, and any other value does nothing.
                int ordinal = resource.status.ordinal();
                int destination;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Ordinal 2 returns either way; the info line is written only when
                        // loggerCount is above 0.
                        if (ordinal != 2 || AppLog.loggerCount() <= 0) {
                            return;
                        }
                        AppLog.info("loading profile");
                        return;
                    }
                    // There is no return here, so an error status continues into the shared
                    // failure path below.
                    AppLog.error(resource.message);
                } else {
                    Auth auth = (Auth) resource.data;
                    // An auth value of 0 means the portal rejected the login
                    boolean rejected = auth != null && auth.userInfo != null && auth.userInfo.auth != null
                            && auth.userInfo.auth.intValue() == 0;
                    // Only an auth value of exactly 0 counts as a rejection. A missing Auth, a
                    // missing userInfo or a null auth value is all treated as success.
                    if (!rejected) {
                        // Loads the profile stored under generalProfile, the same key that is
                        // rewritten below, so the saved profile is updated rather than replaced by
                        // a fresh one.
                        String profileJson = SharedPrefExtensionKt.sharedPreferences(loadingFragment.V())
                                .getString("generalProfile", "");
                        Json json = SharedPrefExtensionKt.getJson();
                        Profile profile = (Profile) android.support.v4.media.b_2.d(Profile.class, json.getSerializersModule(), json,
                                profileJson);
                        UserInfo passwordInfo;
                        String password;
                        if (auth != null && (passwordInfo = auth.userInfo) != null) {
                            password = passwordInfo.password;
                        } else {
                            password = null;
                        }
                        // String.valueOf turns a null password into the text "null", so sanitize
                        // always receives a non-null string.
                        String sanitizedPassword = ViewUtils.sanitize(String.valueOf(password));
                        UserInfo usernameInfo;
                        String username;
                        if (auth != null && (usernameInfo = auth.userInfo) != null) {
                            username = usernameInfo.username;
                        } else {
                            username = null;
                        }
                        // Builds a copy of the loaded profile with the sanitized username and
                        // password in their argument positions.
                        Profile updatedProfile = Profile.copy$default(profile, null, null, null,
                                ViewUtils.sanitize(String.valueOf(username)), sanitizedPassword, null, 31999);
                        // The success flag must be set before encoding, because it is saved
                        // together with the rest of the profile.
                        updatedProfile.setLoginSucceeded(Boolean.TRUE);
                        SharedPreferences preferences = SharedPrefExtensionKt.sharedPreferences(loadingFragment.V());
                        String encoded = json.encodeToString(p0_2.e0(json.getSerializersModule(), Reflection.typeOf(Profile.class)), updatedProfile);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("generalProfile", encoded);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the navigation that follows can already read the new
                        // profile.
                        editor.apply();
                        destination = R.id.action_directLoadingFragment_to_tvFragment;
                        SharedUtils.navigate(loadingFragment, destination, null, 14);
                        return;
                    }
                }
                // Failure path, reached by a rejected login or an error status. The stored profile
                // is kept but marked as not logged in.
                String profileJson = SharedPrefExtensionKt.sharedPreferences(loadingFragment.V())
                        .getString("generalProfile", "");
                Json json = SharedPrefExtensionKt.getJson();
                Profile profile = (Profile) android.support.v4.media.b_2.d(Profile.class, json.getSerializersModule(), json, profileJson);
                profile.setLoginSucceeded(Boolean.FALSE);
                SharedPreferences preferences = SharedPrefExtensionKt.sharedPreferences(loadingFragment.V());
                String encoded = json.encodeToString(p0_2.e0(json.getSerializersModule(), Reflection.typeOf(Profile.class)), profile);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("generalProfile", encoded);
                editor.apply();
                // A duration of 0 is Snackbar.LENGTH_LONG. The message is shown before the move to
                // the login screen.
                Snackbar.make(loadingFragment.W(), "Your portal can't login! Please check your portal's info", 0)
                        .show();
                destination = R.id.action_directLoadingFragment_to_loginFragment;
                SharedUtils.navigate(loadingFragment, destination, null, 14);
                return;
            }
            case 1: {
                BaseChoiceFragment choiceFragment = (BaseChoiceFragment) fragment;
                Profile profile = (Profile) data;
                if (AppLog.loggerCount() > 0) {
                    AppLog.debug("FUCK " + profile.name, null);
                }
                // The profile is stored on the fragment first, and then the direct connect button
                // is shown or hidden to match it.
                choiceFragment.setSelectedProfile(profile);
                // This value is unboxed in the if below, so a null directConnectAvailable throws
                // NullPointerException.
                Boolean directConnectAvailable = profile.directConnectAvailable;
                if (directConnectAvailable) {
                    ViewDataBinding binding = choiceFragment.binding;
                    MaterialButton directConnect = ((FragmentPortalChoiceBinding) binding).directConnect;
                    ViewUtils.show(directConnect);
                } else {
                    ViewDataBinding binding = choiceFragment.binding;
                    MaterialButton directConnect = ((FragmentPortalChoiceBinding) binding).directConnect;
                    ViewUtils.hide(directConnect);
                }
                return;
            }
            case 2: {
                MovieInfoFragment infoFragment = (MovieInfoFragment) fragment;
                PlayerType type = (PlayerType) data;
                if (AppLog.loggerCount() > 0) {
                    AppLog.debug(String.valueOf(type), null);
                }
                ViewDataBinding binding = infoFragment.binding;
                ((FragmentMovieInfoBinding) binding).selectedPlayer.setText(type.label);
                int destination;
                // The generated switch map turns the PlayerType ordinal into 1 or 2. Any other
                // mapped value throws NoWhenBranchMatchedException.
                switch (MovieInfoFragment.WhenMappings.$SwitchMap$com$saga$player$PlayerType[type.ordinal()]) {
                    case 1:
                        destination = R.id.action_movieInfoFragment_to_moviePlayerFragment;
                        break;
                    case 2:
                        destination = R.id.action_movieInfoFragment_to_movieAndroidPlayerFragment;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // This branch stores the chosen destination without navigating to it.
                infoFragment.playerDestination = destination;
                return;
            }
            case 3:
                // Hands the movie to the player fragment's static preparation method. Here break
                // and return end the switch in the same way.
                MoviePlayerFragment.prepareMovie((MoviePlayerFragment) fragment, (Movie) data);
                break;
            default:
                // Any action type other than 0 to 3 ends here. It ignores the data entirely and
                // only launches the TV fragment's resume job.
                BaseSagaTvFragment.launchResumeJob((BaseSagaTvFragment) fragment);
        }
    }
}
