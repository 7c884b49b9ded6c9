/*
 * Drives the series screens the way a user reaches them: log in by code on the TV screen, then
 * open the series screen and work through categories, search, the info screen, the season and
 * episode pickers and both players. Helper methods look up views in the nav host's fragments,
 * newest first, so a dialog's views win. They read list and grid rows by building each adapter
 * row, and click rows through the list's item-click path. Each result is checked twice, once on
 * screen and once in the app's own SQLite database, which query() opens read-only. Some tests stop
 * the inherited server partway through to show what the screens do when requests fail.
 */
package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.jalvavia.mytv.formula_mobile.mobile.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The series screens, reached as the app reaches them: code login, then the TV screen's "series" action. */
public class SeriesTest extends AppTestBase {
    /** Logs in by code, as the app starts, and takes the TV screen's series action. */
    private void openSeries() throws Exception {
        startApp();
        enter("Living room", "123456");
        waitFor(() -> destination() == R.id.tvFragment);
        // The action belongs to the TV screen's destination, so it is only taken once that screen
        // is current; Navigation rejects an action unknown to the current destination.
        nav().navigate(R.id.action_tvFragment_to_seriesFragment);
        // Waits for category rows, because chooseCategory looks names up in the adapter and would
        // fail on an empty list.
        waitFor(() -> view(R.id.series_category_list) != null && list(R.id.series_category_list).getCount() > 0);
    }

    /** A view of the screens shown, dialogs included; the latest one first. */
    @Override
    protected <T extends View> T view(int id) {
        // Copies the nav host's child fragments into a local list so it can be reversed; the
        // newest fragment, such as a dialog over a screen, is then searched first.
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments());
        java.util.Collections.reverse(fragments);
        for (Fragment f : fragments) {
            // Returns the first fragment whose view holds the id, so an id shown both in a dialog
            // and in the screen under it resolves to the dialog's view.
            if (f.getView() != null && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        }
        // Null when no shown fragment has the view yet, which lets the waits in the tests test for
        // presence.
        return null;
    }

    private AbsListView list(int id) {
        // The generic return is inferred as AbsListView here, so an id of another view type fails
        // with a cast error.
        return view(id);
    }

    private String text(int id) {
        TextView view = view(id);
        // Null rather than an exception when the view is absent, so wait conditions can be checked
        // before the screen exists.
        return view == null ? null : view.getText().toString();
    }

    /** The texts of a list's or grid's rows, as its adapter shows them. */
    private List<String> rows(int listId, int textId) {
        AbsListView list = list(listId);
        List<String> out = new ArrayList<>();
        // An absent list or one with no adapter yet reads as no rows, so waits keep polling
        // instead of failing.
        if (list == null || list.getAdapter() == null) return out;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh row for every position,
            // so every item is read, whether or not it is laid out on screen.
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return out;
    }

    private void click(int listId, int position) {
        AbsListView list = list(listId);
        // Fires the list's item-click listener with the position as both position and id; the view
        // passed is a freshly built row, not the on-screen child.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Chooses the category with this name in the category panel. */
    private void chooseCategory(String name) throws Exception {
        List<String> names = rows(R.id.series_category_list, R.id.name);
        // The failure message lists every category name found; if a name is listed twice, indexOf
        // picks the first.
        assertTrue(names + " holds " + name, names.contains(name));
        click(R.id.series_category_list, names.indexOf(name));
    }

    private static String query(String sql) {
        Context context = ApplicationProvider.getApplicationContext();
        // Opens the app's database file read-only on each call; try-with-resources closes both the
        // cursor and the database, even when the query fails.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mytv.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, null)) {
            // Only the first column of the first row is returned; null means no row matched, which
            // the tests use for "nothing stored".
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Opens a series' info from the grid of its category. */
    private void openInfo(String category, String series) throws Exception {
        chooseCategory(category);
        // The category's series arrive after the click, so the grid is polled until the title
        // appears before its position is taken.
        waitFor(() -> rows(R.id.series_grid, R.id.title_text).contains(series));
        click(R.id.series_grid, rows(R.id.series_grid, R.id.title_text).indexOf(series));
        // Checking the title, not only the destination, makes sure the info screen shows this
        // series and not one opened earlier.
        waitFor(() -> destination() == R.id.seriesInfoFragment && series.equals(text(R.id.title)));
    }

    @Test
    public void choosingACategoryListsItsSeriesAndANewCategoryReplacesThem() throws Exception {
        openSeries();
        chooseCategory("Drama Series");
        waitFor(() -> rows(R.id.series_grid, R.id.title_text).size() == 3);
        assertEquals(List.of("Harbor Lights", "Night Shift", "Old Town Drama"), rows(R.id.series_grid, R.id.title_text));
        assertEquals("Drama Series", text(R.id.category_name));
        // The count label reads as "(n series)", here with n = 3 for the three drama titles.
        waitFor(() -> "(3 series)".equals(text(R.id.series_count)));
        chooseCategory("Kids Series");
        waitFor(() -> rows(R.id.series_grid, R.id.title_text).size() == 2);
        assertEquals(List.of("Little Explorers", "Robot Friends"), rows(R.id.series_grid, R.id.title_text));
        waitFor(() -> "(2 series)".equals(text(R.id.series_count)));
        // BACK with the category list focused returns to the TV screen
        assertTrue(list(R.id.series_category_list).hasFocus());
        // BACK goes through the activity's dispatcher, as a key press would, while the category
        // list has focus.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> destination() == R.id.tvFragment);
    }

    @Test
    public void aFailedSeriesRequestLeavesTheGridEmpty() throws Exception {
        openSeries();
        chooseCategory("Drama Series");
        waitFor(() -> rows(R.id.series_grid, R.id.title_text).size() == 3);
        // With the server stopped, the next category's series request fails.
        server.stop();
        chooseCategory("Kids Series");
        // Nothing on screen changes when the request fails, so the test idles for a fixed time
        // instead of waiting for a condition.
        idleFor(1500);
        // The drama titles are gone, not left over, while the header already names the new
        // category.
        assertEquals(List.of(), rows(R.id.series_grid, R.id.title_text));
        assertEquals("Kids Series", text(R.id.category_name));
    }

    @Test
    public void searchFindsSeriesByThreeLettersAndOpensTheHit() throws Exception {
        openSeries();
        view(R.id.search_button).performClick();
        waitFor(() -> destination() == R.id.seriesSearchFragment);
        EditText input = view(R.id.search_input);
        // Two letters give no results, even after the 300 ms idle.
        input.setText("ni");
        idleFor(300);
        assertEquals(List.of(), rows(R.id.series_grid, R.id.title_text));
        // Sets the text again on each poll; the upper-case query matching "Night Shift" shows that
        // the search ignores case.
        waitFor(() -> {
            input.setText("NIGHT");
            return rows(R.id.series_grid, R.id.title_text).equals(List.of("Night Shift"));
        });
        click(R.id.series_grid, 0);
        waitFor(() -> destination() == R.id.seriesInfoFragment && "Night Shift".equals(text(R.id.title)));
        // The plot is checked separately because it fills in after the title.
        waitFor(() -> "Doctors after dark.".equals(text(R.id.plot)));
    }

    @Test
    public void infoLoadsSeasonsCreatesTheHistoryAndTogglesTheFavourite() throws Exception {
        openSeries();
        // where the first episode was left: the play button offers to resume
        Context context = ApplicationProvider.getApplicationContext();
        // Stores a watch position for series 501, season '1', episode '0' (the index of the first
        // episode) under the saved profile, before the info screen opens.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mytv.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL("insert into SeriesWatchHistory (profileId, seriesId, season, episode, position) values (?, '501', '1', '0', 60000)",
                    new Object[]{String.valueOf(savedProfile().id)});
        }
        openInfo("Drama Series", "Harbor Lights");
        // A stored nonzero position makes the play button offer to resume and adds a restart
        // button.
        waitFor(() -> text(R.id.play).startsWith(activity.getString(R.string.play_resume)) && view(R.id.restart) != null);
        waitFor(() -> "A port town keeps its secrets, season after season.".equals(text(R.id.plot)));
        // no history yet: one is created at the first season (by number) and its first episode
        waitFor(() -> "5011".equals(query("select episodeId from SeriesHistory where seriesId = '501'")));
        assertEquals("1", query("select seasonId from SeriesHistory where seriesId = '501'"));
        waitFor(() -> "Season 1".equals(text(R.id.season)) && "Episode 1".equals(text(R.id.episode)));
        view(R.id.fav).performClick();
        waitFor(() -> "Delete Fav".equals(text(R.id.fav)));
        // A favourite is stored as a Series row with type '-8'; removing it deletes that row, so
        // the next query returns null.
        assertEquals("Harbor Lights", query("select name from Series where id = '501' and type = '-8'"));
        view(R.id.fav).performClick();
        waitFor(() -> "Add Fav".equals(text(R.id.fav)));
        assertNull(query("select name from Series where id = '501' and type = '-8'"));
        // a favourite is listed under Favourites, with its count
        view(R.id.fav).performClick();
        waitFor(() -> "Delete Fav".equals(text(R.id.fav)));
        view(R.id.back).performClick();
        waitFor(() -> destination() == R.id.seriesFragment);
        chooseCategory("Favourites");
        // The Favourites category counts it too: "(1 series)" for the single favourite.
        waitFor(() -> rows(R.id.series_grid, R.id.title_text).equals(List.of("Harbor Lights")) && "(1 series)".equals(text(R.id.series_count)));
    }

    @Test
    public void seasonPickerListsSeasonsInNumberOrderAndStoresTheChoice() throws Exception {
        openSeries();
        openInfo("Drama Series", "Harbor Lights");
        waitFor(() -> "Season 1".equals(text(R.id.season)));
        view(R.id.season).performClick();
        waitFor(() -> destination() == R.id.seasonFragment && rows(R.id.season_list, R.id.text_item).size() == 3);
        // "Season 10" comes after "Season 2", so seasons are sorted by number; sorted as text,
        // "10" would come before "2".
        assertEquals(List.of("Season 1", "Season 2", "Season 10"), rows(R.id.season_list, R.id.text_item));
        // Position 2 is "Season 10"; choosing it stores that season and its first episode, 5101,
        // in the history.
        click(R.id.season_list, 2);
        waitFor(() -> "10".equals(query("select seasonId from SeriesHistory where seriesId = '501'")));
        assertEquals("5101", query("select episodeId from SeriesHistory where seriesId = '501'"));
        waitFor(() -> destination() == R.id.seriesInfoFragment && "Season 10".equals(text(R.id.season)));
    }

    @Test
    public void episodePickerListsTheSeasonsEpisodesAndStoresTheChoice() throws Exception {
        openSeries();
        openInfo("Drama Series", "Harbor Lights");
        waitFor(() -> "Episode 1".equals(text(R.id.episode)));
        view(R.id.episode).performClick();
        waitFor(() -> destination() == R.id.episodeFragment && rows(R.id.episode_list, R.id.text_item).size() == 2);
        assertEquals(List.of("Episode Pilot", "Episode Storm"), rows(R.id.episode_list, R.id.text_item));
        // Position 1 is "Episode Storm"; the history stores its id 5012 and its zero-based index
        // 1, which the info screen shows as "Episode 2".
        click(R.id.episode_list, 1);
        waitFor(() -> "5012".equals(query("select episodeId from SeriesHistory where seriesId = '501'")));
        assertEquals("1", query("select episodeIndex from SeriesHistory where seriesId = '501'"));
        waitFor(() -> destination() == R.id.seriesInfoFragment && "Episode 2".equals(text(R.id.episode)));
    }

    @Test
    public void thePickersOfASeriesWithNoHistoryYetWaitForIt() throws Exception {
        // The series data is read from the stubs before the server stops, so it can be served
        // again later through serveData.
        String data = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/series.json")), java.nio.charset.StandardCharsets.UTF_8);
        openSeries();
        openInfo("Drama Series", "Harbor Lights");
        waitFor(() -> "Season 1".equals(text(R.id.season)));
        view(R.id.back).performClick();
        waitFor(() -> destination() == R.id.seriesFragment);
        // the panel goes away: Night Shift's details do not load, so it gets no history
        server.stop();
        click(R.id.series_grid, rows(R.id.series_grid, R.id.title_text).indexOf("Night Shift"));
        waitFor(() -> destination() == R.id.seriesInfoFragment && "Night Shift".equals(text(R.id.title)));
        view(R.id.season).performClick();
        // The season picker still opens and lists more than one season while the details are
        // missing.
        waitFor(() -> destination() == R.id.seasonFragment && rows(R.id.season_list, R.id.text_item).size() > 1);
        // a season chosen then only closes the picker
        click(R.id.season_list, 1);
        waitFor(() -> destination() == R.id.seriesInfoFragment);
        // With no history yet, choosing a season stores nothing for 502.
        assertNull(query("select seasonId from SeriesHistory where seriesId = '502'"));
        // the episode picker lists the episodes once the panel answers and the history is stored
        view(R.id.episode).performClick();
        waitFor(() -> destination() == R.id.episodeFragment);
        // Once the data is served again the details load, the history is created, and the episode
        // picker fills in.
        serveData("series.json", data);
        waitFor(() -> rows(R.id.episode_list, R.id.text_item).equals(List.of("Episode First Night")));
        assertEquals("5201", query("select episodeId from SeriesHistory where seriesId = '502'"));
    }

    /** The player screen shown (a dialog destination of the nav host). */
    private androidx.fragment.app.DialogFragment player() {
        List<Fragment> fragments = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments();
        // Only the newest child of the nav host counts, and only when it is a DialogFragment with
        // a view; otherwise null, so waits keep polling until the player is shown.
        Fragment last = fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
        return last instanceof androidx.fragment.app.DialogFragment && last.getView() != null ? (androidx.fragment.app.DialogFragment) last : null;
    }

    /** BACK on the player (the first hides the controls), until its exit dialog shows. */
    private Fragment backToExitDialog(androidx.fragment.app.DialogFragment screen) throws Exception {
        Fragment exit = null;
        // BACK is sent up to three times, 100 ms apart, because the first press only hides the
        // controls; the loop stops as soon as the dialog is found.
        for (int i = 0; i < 3 && exit == null; i++) {
            screen.requireDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            idleFor(100);
            exit = screen.getChildFragmentManager().findFragmentByTag("exitPlayerDialog");
            // The exit dialog is looked for under the tag in both the player's child fragment
            // manager and its parent's.
            if (exit == null) exit = screen.getParentFragmentManager().findFragmentByTag("exitPlayerDialog");
        }
        // Fails if three presses did not bring up a PlayerExitDialog.
        assertTrue("exit dialog shown", exit instanceof com.jalvavia.mytv.ui.exit.PlayerExitDialog);
        return exit;
    }

    /** The stand-in serves the episode at this URL (known user, listed episode and container). */
    private static int status(String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try {
            // Returns the HTTP status of a request to the URL; the connection is closed in
            // finally, even when reading the status throws.
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }

    @Test
    public void exoPlayerPlaysTheHistorysEpisodeTheStripSwitchesItAndLeavingStoresThePosition() throws Exception {
        openSeries();
        openInfo("Drama Series", "Harbor Lights");
        waitFor(() -> "Episode 1".equals(text(R.id.episode)));
        view(R.id.play).performClick();
        waitFor(() -> destination() == R.id.seriesPlayerFragment && player() != null);
        com.jalvavia.mytv.ui.series.player.SeriesPlayerFragment screen = (com.jalvavia.mytv.ui.series.player.SeriesPlayerFragment) player();
        waitFor(() -> screen.smartExoPlayer.exoPlayer != null && screen.smartExoPlayer.exoPlayer.getCurrentMediaItem() != null);
        String url = screen.smartExoPlayer.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        // The player's URL ends with the history's episode id and the .mkv container.
        assertTrue(url, url.matches("http://[^/]+/series/[^/]+/[^/]+/5011\\.mkv"));
        assertEquals(200, status(url));
        // the strip's second episode plays it and becomes the history's episode
        androidx.recyclerview.widget.RecyclerView strip = screen.requireView().findViewById(R.id.episode_list);
        // Measures and lays out the strip by hand so the RecyclerView binds view holders; without
        // this, findViewHolderForAdapterPosition finds none.
        strip.measure(0, 0);
        strip.layout(0, 0, 1000, 100);
        // Position 1 is the second episode, 5012, which the player switches to and the history
        // then stores.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> screen.smartExoPlayer.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/5012.mkv"));
        waitFor(() -> "5012".equals(query("select episodeId from SeriesHistory where seriesId = '501'")));
        // BACK asks first; yes closes the player, which stores where the episode stopped
        Fragment exit = backToExitDialog(screen);
        // Choosing yes closes the player, and closing stores the watch record checked below.
        exit.requireView().findViewById(R.id.yes).performClick();
        waitFor(() -> destination() == R.id.seriesInfoFragment);
        waitFor(() -> "5012".equals(query("select streamId from SeriesWatchHistory where seriesId = '501'")));
        assertEquals("0", query("select position from SeriesWatchHistory where seriesId = '501'"));
        // under the episode's season and place, where the info screen looks it up
        assertEquals("1", query("select season from SeriesWatchHistory where seriesId = '501'"));
        // The episode column holds the zero-based index, so 5012, the second episode of season 1,
        // is stored as season "1", episode "1".
        assertEquals("1", query("select episode from SeriesWatchHistory where seriesId = '501'"));
        // the series played is listed under History
        view(R.id.back).performClick();
        waitFor(() -> destination() == R.id.seriesFragment);
        // The History category lists each series that has a watch record.
        chooseCategory("History");
        waitFor(() -> rows(R.id.series_grid, R.id.title_text).equals(List.of("Harbor Lights")));
    }

    @Test
    public void androidPlayerPlaysTheEpisodeInItsOwnContainerShowsSubtitlesAndBackAsksToExit() throws Exception {
        // The player type is stored as a JSON-encoded string, so the value carries its own quotes.
        prefs().edit().putString("player_type", "\"ANDROID_PLAYER\"").commit();
        openSeries();
        openInfo("Drama Series", "Harbor Lights");
        waitFor(() -> "Season 1".equals(text(R.id.season)));
        view(R.id.season).performClick();
        waitFor(() -> destination() == R.id.seasonFragment && rows(R.id.season_list, R.id.text_item).size() == 3);
        // Position 1 is "Season 2", whose first episode, 5021, is played below.
        click(R.id.season_list, 1);
        waitFor(() -> destination() == R.id.seriesInfoFragment && "Season 2".equals(text(R.id.season)));
        // the host's part: MediaPlayer here is Robolectric's, which plays what it is told exists
        org.json.JSONObject auth = new org.json.JSONObject(prefs().getString("xstreamAuth", ""));
        // Builds the episode URL from the login data stored in prefs: server address and port,
        // then user name and password, then the episode id with its .mp4 container.
        String url = "http://" + auth.getJSONObject("server_info").getString("url") + ":" + auth.getJSONObject("server_info").getString("port")
                + "/series/" + auth.getJSONObject("user_info").getString("username") + "/" + auth.getJSONObject("user_info").getString("password") + "/5021.mp4";
        // Registers this URL with Robolectric's shadow MediaPlayer, with a duration and
        // preparation delay, so the shadow can prepare and start it.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 10));
        assertEquals(200, status(url));
        view(R.id.play).performClick();
        waitFor(() -> destination() == R.id.seriesAndroidPlayerFragment && player() != null);
        com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment screen = (com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment) player();
        org.robolectric.shadows.ShadowMediaPlayer media = org.robolectric.Shadows.shadowOf(screen.getSmartPlayer().mediaPlayer);
        waitFor(() -> media.getState() == org.robolectric.shadows.ShadowMediaPlayer.State.STARTED);
        // The player was given the same URL, built from the same stored account.
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(url), media.getDataSource());
        // the host's player hands its timed text to the listener the screen set: a cue shows, a null sample (its end) clears it
        android.media.MediaPlayer player = screen.getSmartPlayer().mediaPlayer;
        // Reflection reads the timed-text listener the screen set on the player, so cues can be
        // delivered as the player would deliver them.
        android.media.MediaPlayer.OnTimedTextListener cues = org.robolectric.util.ReflectionHelpers.getField(player, "mOnTimedTextListener");
        TextView subtitle = ((binding.FragmentSeriesAndroidPlayerBinding) screen.binding).controller.subtitleText;
        cues.onTimedText(player, new android.media.TimedText("Who is on call tonight?", null));
        assertEquals("Who is on call tonight?", subtitle.getText().toString());
        cues.onTimedText(player, null);
        // A null sample clears the subtitle to an empty string.
        assertEquals("", subtitle.getText().toString());
        backToExitDialog(screen);
    }
}
