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
    private static int count(String sql) {
        Context context = ApplicationProvider.getApplicationContext();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mytv.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void codeLoginLoadsCategoriesAndChannelsAndReachesTheTvScreen() throws Exception {
        startApp();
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
        startApp();
        enter("Living room", "");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.formula_error_empty_connection_code), ShadowToast.getTextOfLatestToast());
        enter("", "123456");
        waitFor(() -> activity.getString(R.string.formula_error_empty_connection_name).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.codeLoginFragment, destination());
    }

    @Test
    public void refusedCodeGoesBackToLoginLoggedOut() throws Exception {
        startApp();
        enter("Living room", "999999");
        waitFor(() -> prefs().contains("generalProfile") && !savedProfile().isLoggedIn() && destination() == R.id.codeLoginFragment);
        assertEquals(0, count("select count(*) from Channel"));
    }

    @Test
    public void refusedXtreamLoginGoesBackToLoginLoggedOut() throws Exception {
        serveData("formula.json", "{\"codes\":[{\"code\":\"555555\",\"username\":\"ghost\",\"password\":\"x\",\"createdAt\":\"1\",\"expDate\":\"2\"}]}");
        startApp();
        enter("Living room", "555555");
        waitFor(() -> prefs().contains("generalProfile") && "ghost".equals(savedProfile().username)
                && !savedProfile().isLoggedIn() && destination() == R.id.codeLoginFragment);
        assertFalse(prefs().contains("xstreamAuth"));
    }

    @Test
    public void backDuringLoadingReturnsToLoginLoggedOut() throws Exception {
        startApp();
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
        startApp();
        waitFor(() -> destination() == R.id.tvFragment);
        assertEquals(Boolean.TRUE, savedProfile().getLoginSucceeded());
        assertEquals("viewer", savedProfile().username);
    }

    @Test
    public void savedLoginWithRefusedCredentialsGoesBackToLogin() throws Exception {
        saveProfile(loggedIn("viewer", "wrong"));
        startApp();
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
        startApp();
        addConnection("Bedroom", "123456");
        assertEquals(1, count("select count(*) from profile where name = 'Bedroom' and code = '123456' and type = 'FORMULA' and loggedIn = 0"));
    }

    @Test
    public void chooseConnectionListsTheSavedOnesAndConfirmsOne() throws Exception {
        startApp();
        addConnection("Bedroom", "123456");
        nav().navigate(R.id.action_loginFragment_to_formulaConnectionChoiceFragment);
        waitFor(() -> view(R.id.first_choice) != null && "Bedroom".contentEquals(((android.widget.TextView) view(R.id.first_choice)).getText()));
        assertEquals(android.view.View.GONE, view(R.id.second_choice).getVisibility());
        view(R.id.confirm_button).performClick();
        waitFor(() -> destination() == R.id.loginFragment);
        waitFor(() -> count("select count(*) from profile where name = 'Bedroom' and isDefault = 1") == 1);
    }
}
