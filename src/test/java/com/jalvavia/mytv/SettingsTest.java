/*
 * Covers the app settings list, the TV and movie category editors, the user-info screens and the
 * channel update service, each reached after a code login. Settings rows are read by building each
 * adapter row and joining its nonempty TextView texts with " | ". Options are picked in the dialog
 * that ShadowDialog reports as newest. The category editors live inside the settings screen's
 * frame, found through the nav host's primary fragment. Hidden categories are checked through the
 * editor's view model, blocking on the first value of its category flow. Stored preferences and
 * the app database are read directly to confirm what the screens saved.
 */
package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CheckBox;
import android.widget.ListView;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.test.core.app.ApplicationProvider;

import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.ui.settings.hidecategory.MovieCategoryHideListFragment;
import com.jalvavia.mytv.ui.settings.hidecategory.TvCategoryHideListFragment;
import com.jalvavia.tvmanager.data.CategoryType;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.mytv.config.AppConfig;
import com.jalvavia.mytv.config.TvMenuType;
import com.jalvavia.tvmanager.service.ChannelUpdateService;

import app.category.Category2;
import app.util.ViewUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Settings, hidden categories, user info and the channel update service. */
public class SettingsTest extends AppTestBase {
    private String text(int id) {
        // Throws when the view is missing or not a TextView; callers wait for the view first.
        return ((TextView) view(id)).getText().toString();
    }

    /** Logs in with the stand-in's code as the app does, up to the TV screen. */
    private void loginWithCode() throws Exception {
        startApp();
        enter("Living room", "123456");
        // The TV screen becoming current marks the login as done.
        waitFor(() -> destination() == R.id.tvFragment);
    }

    /** The row's texts as the list shows them. */
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return texts(row);
    }

    /**
     * Walks the view tree depth first; a TextView, a CheckBox included, gives its own text and
     * nothing below it, and empty texts are skipped, so a row with "Player type" and "ExoPlayer"
     * reads "Player type | ExoPlayer".
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String t = texts(group.getChildAt(i));
                if (!t.isEmpty()) out.append(out.length() == 0 ? "" : " | ").append(t);
            }
        }
        return out.toString();
    }

    /** Chooses an option of the settings row: the row opens the options dialog, the option is picked there. */
    private void choose(ListView settings, int row, int option) throws Exception {
        // Clicking a settings row opens its options in a dialog.
        settings.performItemClick(settings.getAdapter().getView(row, null, settings), row, row);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView options = dialog.findViewById(R.id.sub_settings_list);
        options.performItemClick(options.getAdapter().getView(option, null, options), option, option);
        // Waits until the dialog closes, so the next call's newest dialog cannot be this one.
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void appSettingsShowTheStoredValuesAndStoreTheChoices() throws Exception {
        loginWithCode();
        nav().navigate(R.id.action_tvFragment_to_appSettingsFragment);
        // The settings list has three rows: menu type, player type and category editing.
        waitFor(() -> view(R.id.settings_list) != null && ((ListView) view(R.id.settings_list)).getCount() == 3);
        ListView settings = view(R.id.settings_list);
        assertEquals("TV menu type | Modern", row(settings, 0));
        assertEquals("Player type | ExoPlayer", row(settings, 1));
        assertEquals("Edit categories | " + activity.getString(R.string.edit_category_explanation), row(settings, 2));

        // Row 1, option 1 stores the Android player as a JSON string.
        choose(settings, 1, 1);
        assertEquals("\"ANDROID_PLAYER\"", prefs().getString("player_type", ""));
        // Row 0, option 0 sets the classic menu; the menu type is stored inside the appConfig
        // JSON, which is decoded with AppConfig's serializer.
        choose(settings, 0, 0);
        assertEquals(TvMenuType.CLASSIC, SharedPrefExtensionKt.getJson().decodeFromString(AppConfig.Companion.serializer(),
                prefs().getString("appConfig", "")).getTv().getMenuType());
        // The list is read again to check that the shown values follow the stored ones.
        ListView shown = view(R.id.settings_list);
        assertEquals("TV menu type | Classic", row(shown, 0));
        assertEquals("Player type | Android player", row(shown, 1));
    }

    /** From the TV screen to the category editor, as the app goes: settings, then "Edit categories". */
    private TvCategoryHideListFragment openCategoryEditor() throws Exception {
        waitForTvScreen();
        nav().navigate(R.id.action_tvFragment_to_appSettingsFragment);
        waitFor(() -> view(R.id.settings_list) != null && ((ListView) view(R.id.settings_list)).getCount() == 3);
        ListView settings = view(R.id.settings_list);
        // Row 2, "Edit categories", opens the settings screen, and the wait lasts until its TV
        // editor lists all six categories.
        settings.performItemClick(settings.getAdapter().getView(2, null, settings), 2, 2);
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.settingsFragment && editor() != null
                && editor().getView() != null && editor().binding.tvEditCategoryList.getCount() == 6);
        return editor();
    }

    private TvCategoryHideListFragment editor() {
        return frame() instanceof TvCategoryHideListFragment ? (TvCategoryHideListFragment) frame() : null;
    }

    /** The category list the settings frame shows. */
    private Fragment frame() {
        // The settings screen is the nav host's primary fragment; its settings frame holds
        // whichever category editor is shown. Null before the settings screen exists.
        Fragment settings = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        return settings == null ? null : settings.getChildFragmentManager().findFragmentById(R.id.settings_frame_layout);
    }

    /** Clicks the editor's row of the category: shown becomes hidden, hidden becomes shown. */
    private static void toggle(TvCategoryHideListFragment editor, String name) {
        toggle(editor.binding.tvEditCategoryList, name);
    }

    private static void toggle(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            // Matches by the adapter item's category name, not by the row's text; fails with an
            // AssertionError if no row has the name.
            if (name.equals(((Category2) list.getAdapter().getItem(i)).name)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The TV categories the screens get (hidden ones left out), by name. */
    private static List<String> shownTvCategories(TvCategoryHideListFragment editor) throws Exception {
        return shown(editor, CategoryType.TV);
    }

    private static List<String> shown(TvCategoryHideListFragment editor, CategoryType type) throws Exception {
        // runBlocking blocks the test thread until the flow's first value arrives; the lambda is
        // the suspend block, its second argument the continuation.
        List<Category2> shown = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, next) -> FlowKt.first(editor.getCategoryVm().observeCategories(profileId(), type, false), next));
        List<String> names = new java.util.ArrayList<>();
        for (Category2 c : shown) names.add(c.name);
        return names;
    }

    private static String profileId() {
        // The profile in use is the one stored as JSON under "generalProfile".
        return String.valueOf(SharedPrefExtensionKt.getJson().decodeFromString(Profile.Companion.serializer(), prefs().getString("generalProfile", "")).id);
    }

    private String snackbar() {
        // Snackbar text is found by the resource name "snackbar_text" in the window's decor view;
        // null while no snackbar is shown.
        TextView text = activity.getWindow().getDecorView().findViewById(activity.getResources().getIdentifier("snackbar_text", "id", activity.getPackageName()));
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void hiddenCategoriesAreSavedAndLeftOutOfTheScreens() throws Exception {
        loginWithCode();
        TvCategoryHideListFragment editor = openCategoryEditor();
        assertEquals(List.of("All", "Favourites", "History", "News", "Sports", "Adult Night"), shownTvCategories(editor));
        toggle(editor, "Sports");
        // Row 4 is Sports, and its checkbox is cleared once the row is toggled.
        assertFalse(((CheckBox) editor.binding.tvEditCategoryList.getAdapter().getView(4, null, editor.binding.tvEditCategoryList).findViewById(R.id.shown)).isChecked());
        editor.binding.confirmButton.performClick();
        waitFor(() -> "Saved Successfully!".equals(snackbar()));
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.appSettingsFragment);
        // The saved state is read back from the view model, so the test waits until the hidden
        // category drops out.
        waitFor(() -> !shownTvCategories(editor).contains("Sports"));
        assertEquals(List.of("All", "Favourites", "History", "News", "Adult Night"), shownTvCategories(editor));
    }

    @Test
    public void nothingShownIsRefusedAndBackWithChangesAsksToSave() throws Exception {
        loginWithCode();
        TvCategoryHideListFragment editor = openCategoryEditor();
        // Toggling all six rows hides every category, which confirm refuses.
        for (String name : List.of("All", "Favourites", "History", "News", "Sports", "Adult Night")) toggle(editor, name);
        editor.binding.confirmButton.performClick();
        waitFor(() -> "You must select at least a category!".equals(snackbar()));
        // refused: nothing stored, and leaving with the changes asks first
        assertEquals(6, shownTvCategories(editor).size());
        // After the refusal a dialog shows; discard leaves the editor open.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.discard_button).performClick();
        assertEquals(R.id.settingsFragment, nav().getCurrentDestination().getId());

        // The five others stay hidden from the toggles above, so showing News again and saving
        // leaves News as the only shown category.
        toggle(editor, "News");
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.save_button).performClick();
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.appSettingsFragment && shownTvCategories(editor).size() == 1);
        assertEquals(List.of("News"), shownTvCategories(editor));
    }

    @Test
    public void movieCategoriesAreSavedBeforeTheAppRestarts() throws Exception {
        loginWithCode();
        TvCategoryHideListFragment tv = openCategoryEditor();
        assertTrue(shown(tv, CategoryType.MOVIE).contains("Comedy Movies"));
        // The movies button swaps the frame to the movie category editor.
        view(R.id.movies_button).performClick();
        waitFor(() -> frame() instanceof MovieCategoryHideListFragment
                && ((MovieCategoryHideListFragment) frame()).binding.movieEditCategoryList.getCount() > 0);
        MovieCategoryHideListFragment movies = (MovieCategoryHideListFragment) frame();
        ListView list = movies.binding.movieEditCategoryList;
        // "delete all" leaves nothing shown, which is refused
        movies.binding.fabDeleteAll.performClick();
        // Delete all leaves no movie category shown, so saving is refused and the activity does
        // not finish.
        movies.binding.saveChanges.performClick();
        waitFor(() -> "You must select at least a category!".equals(snackbar()));
        assertFalse(activity.isFinishing());
        // Toggles every row except Comedy Movies, so after delete all every other category is
        // shown and only Comedy Movies stays hidden.
        for (int i = 0; i < list.getCount(); i++) {
            String name = ((Category2) list.getAdapter().getItem(i)).name;
            if (!name.equals("Comedy Movies")) toggle(list, name);
        }
        movies.binding.saveChanges.performClick();
        // A valid save restarts the app: it starts MainActivity and finishes the current activity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        waitFor(() -> !shown(tv, CategoryType.MOVIE).contains("Comedy Movies"));
        assertTrue(shown(tv, CategoryType.MOVIE).contains("Action Movies"));
    }

    @Test
    public void stalkerUserInfoShowsTheExpiryThePortalGivesForTheMac() throws Exception {
        loginWithCode();
        // a Stalker connection (no screen makes one): stored, and the one in use
        String portal = server.baseUrl() + "/stalker_portal";
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("mytv.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // Stores a MAC-based portal profile at the server's portal path, then makes it the
            // profile in use by writing it to "generalProfile".
            db.execSQL("insert into profile (name, url, macAddress, autoLogin, channelsLoaded, isDefault) values ('Stalker', ?, '00:1A:79:00:00:01', 1, 1, 0)", new Object[]{portal});
            try (Cursor c = db.rawQuery("select id from profile where url = ?", new String[]{portal})) {
                c.moveToFirst();
                Profile stalker = new Profile(c.getLong(0), "Stalker", portal, null, "00:1A:79:00:00:01", null, null, null, null,
                        true, true, true, null, null, false, null, null);
                prefs().edit().putString("generalProfile", SharedPrefExtensionKt.getJson().encodeToString(Profile.Companion.serializer(), stalker)).commit();
            }
        }
        nav().navigate(R.id.stalkerUserInfoFragment);
        // The expiry text comes from the portal's answer for this MAC.
        waitFor(() -> view(R.id.tv_expire_date) != null && text(R.id.tv_expire_date).equals("Expire Date: 2027-06-30 23:59:59"));
        // The start date is hidden for this kind of profile.
        assertEquals(View.GONE, view(R.id.tv_start_date).getVisibility());
    }

    @Test
    public void userInfoShowsTheCodeAccountsDatesTheMacAndTheCode() throws Exception {
        loginWithCode();
        nav().navigate(R.id.userInfoFragment);
        waitFor(() -> view(R.id.tv_code) != null);
        // Expected dates go through the same ViewUtils formatter as the screen, so the test does
        // not depend on the date format or time zone it uses.
        assertEquals("Start Date: " + ViewUtils.formatEpochDate("1767225600"), text(R.id.tv_start_date));
        assertEquals("Expire Date: " + ViewUtils.formatEpochDate("1798761600"), text(R.id.tv_expire_date));
        assertEquals("MAC: " + activity.deviceInfo.mac, text(R.id.tv_mac));
        assertEquals("Code: 123456", text(R.id.tv_code));
    }

    @Test
    public void theAppStartsTheChannelUpdateAndThePortalRecordsIt() throws Exception {
        // before the device has logged in, the portal refuses an update: the service goes on
        ServiceController<ChannelUpdateService> service = Robolectric.buildService(ChannelUpdateService.class).create().startCommand(0, 1);
        startApp();
        // the host runs the service the app's start asked for, once the device has logged in to the portal
        Intent started = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedService();
        assertEquals(ChannelUpdateService.class.getName(), started.getComponent().getClassName());
        // Waits for the device login to give the interceptor a nonempty token, which the update
        // request needs.
        waitFor(() -> !activity.deviceRepository.deviceAuthInterceptor.getToken().isEmpty());
        // The requested intent is delivered, with start id 2, to the service created above.
        service.withIntent(started).startCommand(0, 2);
        // The server records exactly one channel update, "1".
        waitFor(() -> server.channelUpdates().equals(List.of("1")));
        service.destroy();
        // with the portal out of reach the update fails quietly, and the service stops itself
        server.stop();
        ServiceController<ChannelUpdateService> unreachable = Robolectric.buildService(ChannelUpdateService.class).create().startCommand(0, 3);
        // With the server stopped, a fresh service stops itself after its update fails.
        waitFor(() -> shadowOf(unreachable.get()).isStoppedBySelf());
    }
}
