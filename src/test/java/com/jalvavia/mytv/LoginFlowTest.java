package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.Profile;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** From the start to the TV screen: code login, loading, direct login and their refusals. */
public class LoginFlowTest extends AppTestBase {
    /** The TV screen belongs to a later issue; the host shows a blank fragment in its place. */
    private static final String TV_SCREEN = "com.jalvavia.mytv.ui.tv.TvFragment";

    private MainActivity activity;

    private MainActivity launch() {
        ApplicationProvider.<android.app.Application>getApplicationContext().registerActivityLifecycleCallbacks(new ActivityCreated() {
            @Override
            public void onActivityPreCreated(android.app.Activity created, android.os.Bundle state) {
                ((MainActivity) created).getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
                    @Override
                    public Fragment instantiate(ClassLoader classLoader, String className) {
                        return TV_SCREEN.equals(className) ? new Fragment() : super.instantiate(classLoader, className);
                    }
                });
            }
        });
        AtomicReference<MainActivity> ref = new AtomicReference<>();
        ActivityScenario.launch(MainActivity.class).onActivity(ref::set);
        activity = ref.get();
        return activity;
    }

    private abstract static class ActivityCreated implements android.app.Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(android.app.Activity a, android.os.Bundle b) { }
        public void onActivityStarted(android.app.Activity a) { }
        public void onActivityResumed(android.app.Activity a) { }
        public void onActivityPaused(android.app.Activity a) { }
        public void onActivityStopped(android.app.Activity a) { }
        public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) { }
        public void onActivityDestroyed(android.app.Activity a) { }
    }

    private NavController nav() {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    private int destination() {
        return nav().getCurrentDestination() == null ? 0 : nav().getCurrentDestination().getId();
    }

    private static SharedPreferences prefs() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("iptv_shared_pref", Context.MODE_PRIVATE);
    }

    private static Profile savedProfile() {
        return (Profile) android.support.v4.media.b_2.d(Profile.class, SharedPrefExtensionKt.getJson().getSerializersModule(),
                SharedPrefExtensionKt.getJson(), prefs().getString("generalProfile", ""));
    }

    private static void saveProfile(Profile profile) {
        prefs().edit().putString("generalProfile", SharedPrefExtensionKt.getJson().encodeToString(Profile.Companion.serializer(), profile)).commit();
    }

    private static int count(String sql) {
        Context context = ApplicationProvider.getApplicationContext();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mytv.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** A view of the screen shown, dialogs included. */
    private <T extends android.view.View> T view(int id) {
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        }
        return null;
    }

    /** Waits for the code login form and types into it. */
    private void enter(String name, String code) throws Exception {
        waitFor(() -> view(R.id.connection_name_text) != null && ((EditText) view(R.id.connection_name_text)).length() > 0);
        ((EditText) view(R.id.connection_name_text)).setText(name);
        ((EditText) view(R.id.connection_code_text)).setText(code);
        view(R.id.submit).performClick();
    }

    @Test
    public void codeLoginLoadsCategoriesAndChannelsAndReachesTheTvScreen() throws Exception {
        launch();
        waitFor(() -> view(R.id.device_id_text) != null);
        assertEquals(activity.deviceInfo.getDeviceId(), ((android.widget.TextView) view(R.id.device_id_text)).getText().toString());
        enter("Living room", "123456");
        waitFor(() -> destination() == R.id.tvFragment);

        Profile profile = savedProfile();
        assertEquals("Living room", profile.name);
        assertEquals("demo", profile.username);
        assertEquals("http://" + server.baseUrl().substring("http://".length()), profile.server);
        assertTrue(profile.channelsLoaded);
        assertTrue(prefs().getString("xstreamAuth", "").contains("demo123"));
        assertEquals(1, count("select count(*) from profile"));
        assertEquals(7, count("select count(*) from Channel"));
        assertEquals(1, count("select count(*) from Channel where name = 'Sport One' and categoryId = '2' and cmd like '%/live/demo/demo123/201.ts'"));
        // the three fetched live categories, after the special rows; the adult one locked
        assertEquals(3, count("select count(*) from Category where type = 'TV' and id in ('1','2','3')"));
        assertEquals(2, count("select count(*) from Category where type = 'MOVIE' and id in ('10','11')"));
        assertEquals(2, count("select count(*) from Category where type = 'SERIES' and id in ('20','21')"));
        assertEquals(1, count("select count(*) from Category where id = '3' and type = 'TV' and lock = 1"));
        waitFor(() -> count("select count(*) from ChannelSort") >= 3);
    }

    @Test
    public void emptyCodeOrNameIsRefusedWithItsMessage() throws Exception {
        launch();
        enter("Living room", "");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.formula_error_empty_connection_code), ShadowToast.getTextOfLatestToast());
        enter("", "123456");
        waitFor(() -> activity.getString(R.string.formula_error_empty_connection_name).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.codeLoginFragment, destination());
    }

    @Test
    public void refusedCodeGoesBackToLoginLoggedOut() throws Exception {
        launch();
        enter("Living room", "999999");
        waitFor(() -> prefs().contains("generalProfile") && !savedProfile().isLoggedIn() && destination() == R.id.codeLoginFragment);
        assertEquals(0, count("select count(*) from Channel"));
    }

    @Test
    public void refusedXtreamLoginGoesBackToLoginLoggedOut() throws Exception {
        serveData("formula.json", "{\"codes\":[{\"code\":\"555555\",\"username\":\"ghost\",\"password\":\"x\",\"createdAt\":\"1\",\"expDate\":\"2\"}]}");
        launch();
        enter("Living room", "555555");
        waitFor(() -> prefs().contains("generalProfile") && "ghost".equals(savedProfile().username)
                && !savedProfile().isLoggedIn() && destination() == R.id.codeLoginFragment);
        assertFalse(prefs().contains("xstreamAuth"));
    }

    @Test
    public void backDuringLoadingReturnsToLoginLoggedOut() throws Exception {
        launch();
        enter("Living room", "123456");
        waitFor(() -> destination() == R.id.loadingFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> destination() == R.id.codeLoginFragment);
        assertFalse(savedProfile().isLoggedIn());
        idleFor(500);
        assertEquals(R.id.codeLoginFragment, destination());
    }

    private static Profile loggedIn(String username, String password) {
        return new Profile(null, "Saved", "http://tvprovider.example:2082", null, null, username, password, "123456", null,
                true, true, false, null, null, false, null, null);
    }

    @Test
    public void savedLoginGoesStraightToTheTvScreen() throws Exception {
        saveProfile(loggedIn("viewer", "watch42"));
        launch();
        waitFor(() -> destination() == R.id.tvFragment);
        assertEquals(Boolean.TRUE, savedProfile().getLoginSucceeded());
        assertEquals("viewer", savedProfile().username);
    }

    @Test
    public void savedLoginWithRefusedCredentialsGoesBackToLogin() throws Exception {
        saveProfile(loggedIn("viewer", "wrong"));
        launch();
        waitFor(() -> savedProfile().getLoginSucceeded() == Boolean.FALSE && destination() == R.id.codeLoginFragment);
        assertEquals("wrong", savedProfile().password);
    }

    /** Opens the add-connection dialog from the login screen and adds one. */
    private void addConnection(String name, String code) throws Exception {
        waitFor(() -> destination() == R.id.codeLoginFragment);
        nav().popBackStack();
        nav().navigate(R.id.action_loginFragment_to_formulaConnectionAddFragment);
        waitFor(() -> view(R.id.connection_code) != null);
        ((EditText) view(R.id.connection_name)).setText(name);
        ((EditText) view(R.id.connection_code)).setText(code);
        view(R.id.submit).performClick();
        waitFor(() -> destination() == R.id.loginFragment);
    }

    @Test
    public void addConnectionSavesTheProfile() throws Exception {
        launch();
        addConnection("Bedroom", "123456");
        assertEquals(1, count("select count(*) from profile where name = 'Bedroom' and code = '123456' and type = 'FORMULA' and loggedIn = 0"));
    }

    @Test
    public void chooseConnectionListsTheSavedOnesAndConfirmsOne() throws Exception {
        launch();
        addConnection("Bedroom", "123456");
        nav().navigate(R.id.action_loginFragment_to_formulaConnectionChoiceFragment);
        waitFor(() -> view(R.id.first_choice) != null && "Bedroom".contentEquals(((android.widget.TextView) view(R.id.first_choice)).getText()));
        assertEquals(android.view.View.GONE, view(R.id.second_choice).getVisibility());
        view(R.id.confirm_button).performClick();
        waitFor(() -> destination() == R.id.loginFragment);
        waitFor(() -> count("select count(*) from profile where name = 'Bedroom' and isDefault = 1") == 1);
    }
}
