/*
 * Drives the movie screens end to end: each test logs in by code, goes from the TV screen to the
 * movie screen through the navigation action, then acts on the views of whatever screens and
 * dialogs sit on the nav host. Views are looked up through the fragment tree, and only shown ones
 * count, so a dialog's views are found as soon as it is on screen. Results are checked in the
 * widgets, in the players Robolectric runs, in the shared preferences and in the app's mytv.db,
 * which the SQL helpers read or write on their own short-lived connections. One test swaps the
 * served movies.json to make the movie request fail and then restores it.
 */
package com.jalvavia.mytv.movie;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.jalvavia.mytv.AppTestBase;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.movie.Movie;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The movie screens, reached as the app reaches them: code login, the live TV screen, its "movies" action. */
public class MovieFlowTest extends AppTestBase {
    /** A view of the screens shown, dialogs and their children included. */
    @Override
    protected <T extends View> T view(int id) {
        // Starts at the nav host's child fragments and searches them depth first, so views inside
        // dialog fragments shown from a screen are reached too.
        return find(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments(), id);
    }

    private static <T extends View> T find(List<Fragment> fragments, int id) {
        for (Fragment f : fragments) {
            // A view with the id that is not shown is passed over and the search goes on into the
            // fragment's children, so a screen kept underneath never hides the one on top; null
            // means no shown view has the id.
            if (f.getView() != null && f.getView().findViewById(id) != null && f.getView().findViewById(id).isShown()) return f.getView().findViewById(id);
            T inChild = find(f.getChildFragmentManager().getFragments(), id);
            if (inChild != null) return inChild;
        }
        return null;
    }

    /**
     * Opens mytv.db read-only for this one query and returns the first column of the first row, as
     * a select count(*) always yields one row; the connection and cursor close right after.
     */
    private static int count(String sql) {
        Context context = ApplicationProvider.getApplicationContext();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mytv.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /** Logs in by code and opens the movie screen from the TV screen. */
    private void openMovies() throws Exception {
        // The waits make each step act on the right destination: the navigate call is only valid
        // from tvFragment, and the tests' lookups need movieFragment to be in place.
        startApp();
        enter("Living room", "123456");
        waitFor(() -> destination() == R.id.tvFragment);
        nav().navigate(R.id.action_tvFragment_to_movieFragment);
        waitFor(() -> destination() == R.id.movieFragment);
    }

    /**
     * Reads items from the adapter rather than from row views, so rows not yet laid out count too;
     * an item that is not a Movie is read as a Category2, and a list with no adapter yet gives an
     * empty list.
     */
    private static List<String> names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            names.add(item instanceof Movie ? ((Movie) item).name : ((app.category.Category2) item).name);
        }
        return names;
    }

    /**
     * The movie screen's grid, movie_grid, as opposed to the search screen's movies_grid read by
     * hits.
     */
    private List<String> grid() {
        return names(view(R.id.movie_grid));
    }

    private void clickCategory(String name) {
        // The position is found by the category's name among the list's items and passed to
        // performItemClick with no row view, as the list's click listener would receive it.
        AdapterView<?> list = view(R.id.movie_category_list);
        int position = names(list).indexOf(name);
        list.performItemClick(null, position, position);
    }

    @Test
    public void browseListsTheCategoriesAndLoadsTheChosenOnesMovies() throws Exception {
        openMovies();
        // The screen opens on the first server category, Action Movies, which follows the three
        // fixed entries All, Favourites and History and holds three movies.
        waitFor(() -> grid().size() == 3);
        assertEquals(List.of("All", "Favourites", "History", "Action Movies", "Comedy Movies"), names(view(R.id.movie_category_list)));
        assertEquals(List.of("The Matrix", "Mad Max: Fury Road", "Heat"), grid());
        assertEquals("Action Movies", ((TextView) view(R.id.category_name)).getText().toString());
        // The count label is filled on its own, so it is awaited rather than read at once.
        waitFor(() -> "(3 movies)".equals(text(R.id.movie_count)));
        clickCategory("Comedy Movies");
        waitFor(() -> grid().equals(List.of("Groundhog Day", "The Matrix Parody")));
    }

    /**
     * Runs one statement on a read-write connection of its own, closed at once, so rows written
     * here are in the database before the app's next read.
     */
    private static void sql(String statement) {
        Context context = ApplicationProvider.getApplicationContext();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mytv.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL(statement);
        }
    }

    private String text(int id) {
        TextView view = view(id);
        return view == null ? null : view.getText().toString();
    }

    private List<String> hits() {
        return names(view(R.id.movies_grid));
    }

    /**
     * The screen reacts to the text change, so setting the whole query stands for typing it.
     */
    private void search(String query) {
        ((EditText) view(R.id.search_input)).setText(query);
    }

    @Test
    public void searchFiltersAllMoviesByNameFromThreeLettersAndOpensAHit() throws Exception {
        openMovies();
        waitFor(() -> grid().size() == 3);
        // The key message goes through the default EventBus, the way the app hands keys to its
        // screens; the wait below expects this code to open the search screen.
        org.greenrobot.eventbus.EventBus.getDefault().post(new event.KeyEventMessage(10083, null));
        waitFor(() -> destination() == R.id.movieSearchFragment && view(R.id.search_input) != null);
        // Matching ignores case: MAT finds both titles that contain Matrix.
        search("MAT");
        waitFor(() -> hits().equals(List.of("The Matrix", "The Matrix Parody")));
        // The two-letter ma clears the hits although both Matrix titles contain it, so queries
        // shorter than three letters list nothing.
        search("ma");
        waitFor(() -> hits().isEmpty());
        search("heat");
        waitFor(() -> hits().equals(List.of("Heat")));
        AdapterView<?> grid = view(R.id.movies_grid);
        // The first hit, Heat, is opened; its info screen is known by its plot and then its name.
        grid.performItemClick(null, 0, 0);
        waitFor(() -> destination() == R.id.movieInfoFragment && "A detective and a thief.".equals(text(R.id.movie_plot)));
        assertEquals("Heat", text(R.id.movie_name));
    }

    @Test
    public void infoShowsTheDetailsAndResumeLabelAndKeepsTheFavourite() throws Exception {
        openMovies();
        waitFor(() -> grid().size() == 3);
        // the profile in use, as the app keeps it
        String profileId = String.valueOf(com.jalvavia.extension.SharedPrefExtensionKt.getJson().decodeFromString(
                com.jalvavia.tvmanager.data.Profile.Companion.serializer(),
                ApplicationProvider.getApplicationContext().getSharedPreferences("iptv_shared_pref", Context.MODE_PRIVATE).getString("generalProfile", "")).id);
        // A history row for movie 1001 at 60000 of 120000 ms under the profile in use is what
        // makes the info screen offer to resume.
        sql("insert into MovieWatchHistory (streamId, profileId, lastPosition, duration, watched) values (1001, '" + profileId + "', 60000, 120000, 1)");
        AdapterView<?> grid = view(R.id.movie_grid);
        // Position 0 is The Matrix, id 1001, the movie of the history row; here a real row view
        // from the adapter goes with the click.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        waitFor(() -> destination() == R.id.movieInfoFragment && "A hacker learns what the world is.".equals(text(R.id.movie_plot)));
        // xstream_restart carries the play label, which starts with play_resume once the history
        // row has been read.
        waitFor(() -> text(R.id.xstream_restart).startsWith(activity.getString(R.string.play_resume)));
        assertEquals(View.VISIBLE, view(R.id.restart).getVisibility());

        // xstream_login works here as the favourite toggle: a click adds the movie and relabels
        // the button Delete Fav, the next click removes it and restores add_favourite.
        view(R.id.xstream_login).performClick();
        waitFor(() -> "Delete Fav".equals(text(R.id.xstream_login)));
        // The add is checked in the database as a Movie row with categoryId -5 for movie 1001 and
        // this profile; after the second click no such row is left.
        assertEquals(1, count("select count(*) from Movie where categoryId = '-5' and id = 1001 and profileId = '" + profileId + "'"));
        view(R.id.xstream_login).performClick();
        waitFor(() -> activity.getString(R.string.add_favourite).equals(text(R.id.xstream_login)));
        assertEquals(0, count("select count(*) from Movie where categoryId = '-5'"));
        // A third click adds it back, so the Favourites category lists The Matrix after going
        // back.
        view(R.id.xstream_login).performClick();
        waitFor(() -> "Delete Fav".equals(text(R.id.xstream_login)));

        view(R.id.back).performClick();
        waitFor(() -> destination() == R.id.movieFragment);
        clickCategory("Favourites");
        waitFor(() -> grid().equals(List.of("The Matrix")));
    }

    @Test
    public void aFailedMovieRequestLeavesTheGridEmptyAndIsTriedAgain() throws Exception {
        // The real movies.json is read from the stubs folder before it is replaced, to be served
        // again later in the test.
        String movies = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/data/movies.json")), java.nio.charset.StandardCharsets.UTF_8);
        // vod_streams holding a string instead of a list is what the first movie request gets.
        serveData("movies.json", "{\"vod_streams\": \"not a list\"}");
        openMovies();
        idleFor(2000);
        // After that answer the grid is empty and the movie screen stays the destination.
        assertEquals(List.of(), grid());
        assertEquals(R.id.movieFragment, destination());
        serveData("movies.json", movies);
        // 9000 ms of idle time gives the screen room to request the movies again; with the real
        // data served, the grid fills with the three Action Movies.
        idleFor(9000);
        waitFor(() -> grid().equals(List.of("The Matrix", "Mad Max: Fury Road", "Heat")));
    }

    /** The screen on top of the nav host. */
    private Fragment shown() {
        // The last fragment in the nav host's child manager, the one added most recently; a dialog
        // fragment on top would be returned instead of the screen under it.
        List<Fragment> fragments = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private String profileId() {
        return String.valueOf(savedProfile().id);
    }

    /** From the movie screen, opens the info of the grid's first movie (The Matrix, 1001). */
    private void openFirstMovie() throws Exception {
        waitFor(() -> grid().size() == 3);
        AdapterView<?> grid = view(R.id.movie_grid);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        waitFor(() -> destination() == R.id.movieInfoFragment && "A hacker learns what the world is.".equals(text(R.id.movie_plot)));
    }

    /**
     * Unlike count, an empty result gives -1 instead of failing, so a wait can poll for a row that
     * is not written yet.
     */
    private static long number(String sql) {
        Context context = ApplicationProvider.getApplicationContext();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mytv.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    @Test
    public void exoPlayerPlaysTheMoviesStreamFromTheStoredPositionAndStoresWhereItWasLeft() throws Exception {
        openMovies();
        sql("insert into MovieWatchHistory (streamId, profileId, lastPosition, duration, watched) values (1001, '" + profileId() + "', 60000, 120000, 1)");
        openFirstMovie();
        waitFor(() -> text(R.id.xstream_restart).startsWith(activity.getString(R.string.play_resume)));
        // button_group is the info screen's play control; with no player chosen it opens the
        // ExoPlayer screen.
        view(R.id.button_group).performClick();
        waitFor(() -> destination() == R.id.moviePlayerFragment);
        com.jalvavia.mytv.ui.movie.player.MoviePlayerFragment screen = (com.jalvavia.mytv.ui.movie.player.MoviePlayerFragment) shown();
        // The player and its media item appear only after the screen has set up, so both are
        // awaited.
        waitFor(() -> screen.player().exoPlayer != null && screen.player().exoPlayer.getCurrentMediaItem() != null);
        String url = screen.player().exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
        // The stream URL is built from the server's port, the saved profile's user name and
        // password, and the movie id with its extension, ending in /1001.mp4 for The Matrix.
        assertEquals("http://127.0.0.1:" + server.port() + "/movie/" + savedProfile().getUserName() + "/" + savedProfile().password + "/1001.mp4", url);
        // Playback starts from the stored 60000 ms of the history row.
        waitFor(() -> screen.player().exoPlayer.getCurrentPosition() == 60000);
        // the movie joins the history row
        waitFor(() -> count("select count(*) from Movie where categoryId = '-4' and id = 1001") == 1);

        // One forward press adds 10000 ms: 60000 becomes 70000.
        view(R.id.forward_button).performClick();
        waitFor(() -> screen.player().exoPlayer.getCurrentPosition() == 70000);
        // BACK hides the controls, the next one leaves the player
        activity.getOnBackPressedDispatcher().onBackPressed();
        // After the first BACK the player is still the destination, as only the controls went.
        assertEquals(R.id.moviePlayerFragment, destination());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // the info dialog went when the player opened: BACK returns to the movie screen
        waitFor(() -> destination() == R.id.movieFragment);
        // Leaving the player overwrites the inserted 60000 with 70000, the position it was left
        // at.
        waitFor(() -> number("select lastPosition from MovieWatchHistory where streamId = 1001 and profileId = '" + profileId() + "'") == 70000);
    }

    @Test
    public void theChosenPlayerIsStoredAndTheInfoScreenPlaysWithIt() throws Exception {
        openMovies();
        openFirstMovie();
        waitFor(() -> view(R.id.player) != null);
        // The player control opens the choice screen, whose list offers the players.
        view(R.id.player).performClick();
        waitFor(() -> destination() == R.id.moviePlayerChoiceFragment && view(R.id.player_list) != null);
        AdapterView<?> list = view(R.id.player_list);
        // Two players are offered and position 1 is ANDROID_PLAYER, the one clicked next.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(com.jalvavia.player.PlayerType.ANDROID_PLAYER, list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        waitFor(() -> destination() == R.id.movieInfoFragment);
        // The choice is stored JSON encoded, quotes included, under player_type; the later tests
        // write this same form to skip the choice screen.
        assertEquals("\"ANDROID_PLAYER\"", prefs().getString("player_type", null));
        // the label names the stored player and play opens it
        waitFor(() -> "Android MediaPlayer".equals(text(R.id.selected_player)));
        // Without the registered media info, Robolectric's MediaPlayer has no data for the stream
        // URL and cannot prepare it.
        registerStreams();
        view(R.id.button_group).performClick();
        waitFor(() -> destination() == R.id.movieAndroidPlayerFragment);
        // the series screens read the same choice
        assertEquals(com.jalvavia.player.PlayerType.ANDROID_PLAYER, new androidx.lifecycle.ViewModelProvider(activity)
                .get(com.jalvavia.mytv.ui.series.viewmodel.SeriesVM.class).playerTypeLiveData.getValue());
    }

    /** Registers the movies' streams with the host's MediaPlayer (Robolectric's shadow), as the host's part. */
    private String registerStreams() {
        // The URL base has the same form as the ExoPlayer test checks, so the sources registered
        // match what the screen sets.
        String base = "http://127.0.0.1:" + server.port() + "/movie/" + savedProfile().getUserName() + "/" + savedProfile().password + "/";
        // Each stream gets a 120000 ms duration and no preparation delay; the returned base lets
        // tests build the expected data source.
        for (String file : new String[]{"1001.mp4", "1002.mkv", "1003.mp4"}) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(base + file),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(120000, 0));
        }
        return base;
    }

    /** Opens the first movie with the Android player chosen, and plays it. */
    private com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment playWithAndroidPlayer() throws Exception {
        // Expects the Android player to be stored as the choice already, so play opens
        // movieAndroidPlayerFragment.
        view(R.id.button_group).performClick();
        waitFor(() -> destination() == R.id.movieAndroidPlayerFragment);
        com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment screen = (com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment) shown();
        // Waits for the shadow player to reach STARTED, not just to exist, so position checks read
        // a running player.
        waitFor(() -> screen.smartAndroidPlayer.mediaPlayer != null
                && org.robolectric.Shadows.shadowOf(screen.smartAndroidPlayer.mediaPlayer).getState() == org.robolectric.shadows.ShadowMediaPlayer.State.STARTED);
        return screen;
    }

    /** One press of a remote key: the press and the release, as the host sends them. */
    private static void key(androidx.fragment.app.DialogFragment screen, int keyCode) {
        // Both events go to the dialog, since the player screen is a DialogFragment whose dialog
        // receives the keys; a handler acting on release needs the up event.
        screen.requireDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode));
        screen.requireDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode));
    }

    private static String popupTitle() {
        // Reads the newest dialog Robolectric recorded, which is the picker the last click opened.
        return ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.popup_title)).getText().toString();
    }

    @Test
    public void androidPlayerResumesPicksTracksShowsSubtitlesPlaysARecommendationAndStoresThePositionOnPause() throws Exception {
        openMovies();
        String base = registerStreams();
        // commit writes the choice before the info screen reads it, where apply could still be
        // pending.
        prefs().edit().putString("player_type", "\"ANDROID_PLAYER\"").commit();
        sql("insert into MovieWatchHistory (streamId, profileId, lastPosition, duration, watched) values (1001, '" + profileId() + "', 60000, 120000, 1)");
        openFirstMovie();
        com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment screen = playWithAndroidPlayer();
        org.robolectric.shadows.ShadowMediaPlayer player = org.robolectric.Shadows.shadowOf(screen.smartAndroidPlayer.mediaPlayer);
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(base + "1001.mp4"), player.getDataSource());
        // The resume may have moved on a little by the time it is read, so anything from 60000 to
        // 60999 ms is accepted.
        int resumed = player.getCurrentPositionRaw();
        org.junit.Assert.assertTrue(resumed >= 60000 && resumed < 61000);

        // the audio button opens the audio picker, the subtitle button the subtitle picker
        screen.binding.controls.audioButton.performClick();
        // Each picker is closed before the next is opened, so popupTitle reads the right dialog.
        assertEquals("Audios", popupTitle());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        screen.binding.controls.subtitleButton.performClick();
        assertEquals("Subtitles", popupTitle());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // the host's player hands its timed text to the listener the screen set: a cue shows, a null sample (its end) clears it
        android.media.MediaPlayer.OnTimedTextListener cues = org.robolectric.util.ReflectionHelpers.getField(screen.smartAndroidPlayer.mediaPlayer, "mOnTimedTextListener");
        cues.onTimedText(screen.smartAndroidPlayer.mediaPlayer, new android.media.TimedText("Follow the white rabbit.", null));
        assertEquals("Follow the white rabbit.", screen.binding.controller.subtitleText.getText().toString());
        cues.onTimedText(screen.smartAndroidPlayer.mediaPlayer, null);
        assertEquals("", screen.binding.controller.subtitleText.getText().toString());

        key(screen, android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.PAUSED, player.getState());
        // Fast forward while paused moves 10000 ms from the paused position: from 60400 to 70400,
        // for example.
        int paused = player.getCurrentPositionRaw();
        key(screen, android.view.KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        waitFor(() -> player.getCurrentPositionRaw() == paused + 10000);

        // a recommendation plays in the same player
        androidx.recyclerview.widget.RecyclerView recommend = screen.binding.controller.recommendList;
        // The three recommendations are the movies of the category shown.
        waitFor(() -> recommend.getAdapter().getItemCount() == 3);
        app.adapter.SuggestedMovieAdapter suggested = (app.adapter.SuggestedMovieAdapter) recommend.getAdapter();
        int heat = -1;
        // Heat's position is looked up by name, as the test does not rely on the order of the
        // suggestions.
        for (int i = 0; i < 3; i++) if ("Heat".equals(((Movie) suggested.getItem(i)).name)) heat = i;
        // The list is measured and laid out by hand at 2000 by 400 so its view holders exist;
        // without a layout findViewHolderForAdapterPosition returns null.
        recommend.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recommend.layout(0, 0, 2000, 400);
        recommend.findViewHolderForAdapterPosition(heat).itemView.performClick();
        // Heat is 1003, so the same player switching to 1003.mp4 and starting shows the
        // recommendation plays there.
        waitFor(() -> org.robolectric.shadows.util.DataSource.toDataSource(base + "1003.mp4").equals(player.getDataSource())
                && player.getState() == org.robolectric.shadows.ShadowMediaPlayer.State.STARTED);

        // leaving the app pauses the screen: where Heat stands is stored
        key(screen, android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        // The position is taken while paused, so it stays fixed until it is stored.
        int heatPosition = player.getCurrentPositionRaw();
        // Moving the scenario back to STARTED takes the activity through onPause, and the screen
        // stores the position then.
        scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED);
        waitFor(() -> number("select lastPosition from MovieWatchHistory where streamId = 1003 and profileId = '" + profileId() + "'") == heatPosition);
    }

    @Test
    public void backWithTheControlsHiddenAsksBeforeClosingThePlayer() throws Exception {
        openMovies();
        registerStreams();
        prefs().edit().putString("player_type", "\"ANDROID_PLAYER\"").commit();
        openFirstMovie();
        com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment screen = playWithAndroidPlayer();
        // PLAY keeps playback running, so the BACK presses act on a playing screen.
        key(screen, android.view.KeyEvent.KEYCODE_MEDIA_PLAY);
        // the first BACK hides the controls, the second asks
        key(screen, android.view.KeyEvent.KEYCODE_BACK);
        // The first BACK only hides the controls; the player stays.
        assertEquals(View.GONE, screen.binding.controller.layout.getVisibility());
        key(screen, android.view.KeyEvent.KEYCODE_BACK);
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("exitPlayerDialog") != null);
        com.jalvavia.mytv.ui.exit.PlayerExitDialog exit = (com.jalvavia.mytv.ui.exit.PlayerExitDialog) screen.getChildFragmentManager().findFragmentByTag("exitPlayerDialog");
        waitFor(() -> exit.binding != null);
        assertEquals(activity.getString(R.string.exit_player), exit.binding.description.getText().toString());
        // no: only the question goes
        exit.binding.no.performClick();
        // no removes the question and leaves the player screen in place.
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("exitPlayerDialog") == null);
        assertEquals(R.id.movieAndroidPlayerFragment, destination());
        // yes: the player goes too
        key(screen, android.view.KeyEvent.KEYCODE_BACK);
        // With the controls still hidden, BACK asks again straight away.
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("exitPlayerDialog") != null);
        com.jalvavia.mytv.ui.exit.PlayerExitDialog again = (com.jalvavia.mytv.ui.exit.PlayerExitDialog) screen.getChildFragmentManager().findFragmentByTag("exitPlayerDialog");
        waitFor(() -> again.binding != null);
        // yes closes the player, so the destination moves away from it.
        again.binding.yes.performClick();
        waitFor(() -> destination() != R.id.movieAndroidPlayerFragment);
    }
}
