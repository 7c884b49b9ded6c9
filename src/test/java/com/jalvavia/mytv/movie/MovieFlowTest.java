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
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.jalvavia.mytv.AppTestBase;
import com.jalvavia.mytv.MainActivity;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.movie.Movie;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The movie screens, reached as the app reaches them: code login, the TV screen, its "movies" action. */
public class MovieFlowTest extends AppTestBase {
    /** The TV screen belongs to another issue; until it is in, the host shows a blank fragment in its place. */
    private static final String TV_SCREEN = "com.jalvavia.mytv.ui.tv.TvFragment";


    private void launch() {
        ApplicationProvider.<android.app.Application>getApplicationContext().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(android.app.Activity created, android.os.Bundle state) {
                ((MainActivity) created).getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
                    @Override
                    public Fragment instantiate(ClassLoader classLoader, String className) {
                        return TV_SCREEN.equals(className) ? new Fragment() : super.instantiate(classLoader, className);
                    }
                });
            }
            public void onActivityCreated(android.app.Activity a, android.os.Bundle b) { }
            public void onActivityStarted(android.app.Activity a) { }
            public void onActivityResumed(android.app.Activity a) { }
            public void onActivityPaused(android.app.Activity a) { }
            public void onActivityStopped(android.app.Activity a) { }
            public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) { }
            public void onActivityDestroyed(android.app.Activity a) { }
        });
        AtomicReference<MainActivity> ref = new AtomicReference<>();
        ActivityScenario.launch(MainActivity.class).onActivity(ref::set);
        activity = ref.get();
    }

    /** A view of the screens shown, dialogs and their children included. */
    @Override
    protected <T extends View> T view(int id) {
        return find(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments(), id);
    }

    private static <T extends View> T find(List<Fragment> fragments, int id) {
        for (Fragment f : fragments) {
            if (f.getView() != null && f.getView().findViewById(id) != null && f.getView().findViewById(id).isShown()) return f.getView().findViewById(id);
            T inChild = find(f.getChildFragmentManager().getFragments(), id);
            if (inChild != null) return inChild;
        }
        return null;
    }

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
        launch();
        waitFor(() -> view(R.id.connection_name_text) != null && ((EditText) view(R.id.connection_name_text)).length() > 0);
        ((EditText) view(R.id.connection_name_text)).setText("Living room");
        ((EditText) view(R.id.connection_code_text)).setText("123456");
        view(R.id.submit).performClick();
        waitFor(() -> destination() == R.id.tvFragment);
        nav().navigate(R.id.action_tvFragment_to_movieFragment);
        waitFor(() -> destination() == R.id.movieFragment);
    }

    private static List<String> names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            names.add(item instanceof Movie ? ((Movie) item).name : ((app.category.Category2) item).name);
        }
        return names;
    }

    private List<String> grid() {
        return names(view(R.id.movie_grid));
    }

    private void clickCategory(String name) {
        AdapterView<?> list = view(R.id.movie_category_list);
        int position = names(list).indexOf(name);
        list.performItemClick(null, position, position);
    }

    @Test
    public void browseListsTheCategoriesAndLoadsTheChosenOnesMovies() throws Exception {
        openMovies();
        waitFor(() -> grid().size() == 3);
        assertEquals(List.of("All", "Favourites", "History", "Action Movies", "Comedy Movies"), names(view(R.id.movie_category_list)));
        assertEquals(List.of("The Matrix", "Mad Max: Fury Road", "Heat"), grid());
        assertEquals("Action Movies", ((TextView) view(R.id.category_name)).getText().toString());
        clickCategory("Comedy Movies");
        waitFor(() -> grid().equals(List.of("Groundhog Day", "The Matrix Parody")));
    }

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

    private void search(String query) {
        ((EditText) view(R.id.search_input)).setText(query);
    }

    @Test
    public void searchFiltersAllMoviesByNameFromThreeLettersAndOpensAHit() throws Exception {
        openMovies();
        waitFor(() -> grid().size() == 3);
        org.greenrobot.eventbus.EventBus.getDefault().post(new event.KeyEventMessage(10083, null));
        waitFor(() -> destination() == R.id.movieSearchFragment && view(R.id.search_input) != null);
        search("MAT");
        waitFor(() -> hits().equals(List.of("The Matrix", "The Matrix Parody")));
        search("ma");
        waitFor(() -> hits().isEmpty());
        search("heat");
        waitFor(() -> hits().equals(List.of("Heat")));
        AdapterView<?> grid = view(R.id.movies_grid);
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
        sql("insert into MovieWatchHistory (streamId, profileId, lastPosition, duration, watched) values (1001, '" + profileId + "', 60000, 120000, 1)");
        AdapterView<?> grid = view(R.id.movie_grid);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        waitFor(() -> destination() == R.id.movieInfoFragment && "A hacker learns what the world is.".equals(text(R.id.movie_plot)));
        waitFor(() -> text(R.id.xstream_restart).startsWith(activity.getString(R.string.play_resume)));
        assertEquals(View.VISIBLE, view(R.id.restart).getVisibility());

        view(R.id.xstream_login).performClick();
        waitFor(() -> "Delete Fav".equals(text(R.id.xstream_login)));
        assertEquals(1, count("select count(*) from Movie where categoryId = '-5' and id = 1001 and profileId = '" + profileId + "'"));
        view(R.id.xstream_login).performClick();
        waitFor(() -> activity.getString(R.string.add_favourite).equals(text(R.id.xstream_login)));
        assertEquals(0, count("select count(*) from Movie where categoryId = '-5'"));
        view(R.id.xstream_login).performClick();
        waitFor(() -> "Delete Fav".equals(text(R.id.xstream_login)));

        view(R.id.back).performClick();
        waitFor(() -> destination() == R.id.movieFragment);
        clickCategory("Favourites");
        waitFor(() -> grid().equals(List.of("The Matrix")));
    }
}
