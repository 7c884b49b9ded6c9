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
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.jalvavia.mytv.formula_mobile.mobile.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The series screens, reached as the app reaches them: code login, then the TV screen's "series" action. */
public class SeriesTest extends AppTestBase {
    /** The TV screen belongs to another issue; the host shows a blank fragment in its place. */
    private static final String TV_SCREEN = "com.jalvavia.mytv.ui.tv.TvFragment";

    /** Logs in by code, as the app starts, and takes the TV screen's series action. */
    private void openSeries() throws Exception {
        ApplicationProvider.<android.app.Application>getApplicationContext().registerActivityLifecycleCallbacks(
                new android.app.Application.ActivityLifecycleCallbacks() {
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
        waitFor(() -> view(R.id.connection_name_text) != null && ((EditText) view(R.id.connection_name_text)).length() > 0);
        ((EditText) view(R.id.connection_name_text)).setText("Living room");
        ((EditText) view(R.id.connection_code_text)).setText("123456");
        view(R.id.submit).performClick();
        waitFor(() -> destination() == R.id.tvFragment);
        nav().navigate(R.id.action_tvFragment_to_seriesFragment);
        waitFor(() -> view(R.id.series_category_list) != null && list(R.id.series_category_list).getCount() > 0);
    }

    /** A view of the screens shown, dialogs included; the latest one first. */
    @Override
    protected <T extends View> T view(int id) {
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments());
        java.util.Collections.reverse(fragments);
        for (Fragment f : fragments) {
            if (f.getView() != null && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        }
        return null;
    }

    private AbsListView list(int id) {
        return view(id);
    }

    private String text(int id) {
        TextView view = view(id);
        return view == null ? null : view.getText().toString();
    }

    /** The texts of a list's or grid's rows, as its adapter shows them. */
    private List<String> rows(int listId, int textId) {
        AbsListView list = list(listId);
        List<String> out = new ArrayList<>();
        if (list == null || list.getAdapter() == null) return out;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return out;
    }

    private void click(int listId, int position) {
        AbsListView list = list(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Chooses the category with this name in the category panel. */
    private void chooseCategory(String name) throws Exception {
        List<String> names = rows(R.id.series_category_list, R.id.name);
        assertTrue(names + " holds " + name, names.contains(name));
        click(R.id.series_category_list, names.indexOf(name));
    }

    private static String query(String sql) {
        Context context = ApplicationProvider.getApplicationContext();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("mytv.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Opens a series' info from the grid of its category. */
    private void openInfo(String category, String series) throws Exception {
        chooseCategory(category);
        waitFor(() -> rows(R.id.series_grid, R.id.title_text).contains(series));
        click(R.id.series_grid, rows(R.id.series_grid, R.id.title_text).indexOf(series));
        waitFor(() -> destination() == R.id.seriesInfoFragment && series.equals(text(R.id.title)));
    }

    @Test
    public void choosingACategoryListsItsSeriesAndANewCategoryReplacesThem() throws Exception {
        openSeries();
        chooseCategory("Drama Series");
        waitFor(() -> rows(R.id.series_grid, R.id.title_text).size() == 3);
        assertEquals(List.of("Harbor Lights", "Night Shift", "Old Town Drama"), rows(R.id.series_grid, R.id.title_text));
        assertEquals("Drama Series", text(R.id.category_name));
        chooseCategory("Kids Series");
        waitFor(() -> rows(R.id.series_grid, R.id.title_text).size() == 2);
        assertEquals(List.of("Little Explorers", "Robot Friends"), rows(R.id.series_grid, R.id.title_text));
    }

    @Test
    public void aFailedSeriesRequestLeavesTheGridEmpty() throws Exception {
        openSeries();
        chooseCategory("Drama Series");
        waitFor(() -> rows(R.id.series_grid, R.id.title_text).size() == 3);
        server.stop();
        chooseCategory("Kids Series");
        idleFor(1500);
        assertEquals(List.of(), rows(R.id.series_grid, R.id.title_text));
        assertEquals("Kids Series", text(R.id.category_name));
    }

    @Test
    public void searchFindsSeriesByThreeLettersAndOpensTheHit() throws Exception {
        openSeries();
        view(R.id.search_button).performClick();
        waitFor(() -> destination() == R.id.seriesSearchFragment);
        EditText input = view(R.id.search_input);
        input.setText("ni");
        idleFor(300);
        assertEquals(List.of(), rows(R.id.series_grid, R.id.title_text));
        waitFor(() -> {
            input.setText("NIGHT");
            return rows(R.id.series_grid, R.id.title_text).equals(List.of("Night Shift"));
        });
        click(R.id.series_grid, 0);
        waitFor(() -> destination() == R.id.seriesInfoFragment && "Night Shift".equals(text(R.id.title)));
        waitFor(() -> "Doctors after dark.".equals(text(R.id.plot)));
    }

    @Test
    public void infoLoadsSeasonsCreatesTheHistoryAndTogglesTheFavourite() throws Exception {
        openSeries();
        openInfo("Drama Series", "Harbor Lights");
        waitFor(() -> "A port town keeps its secrets, season after season.".equals(text(R.id.plot)));
        // no history yet: one is created at the first season (by number) and its first episode
        waitFor(() -> "5011".equals(query("select episodeId from SeriesHistory where seriesId = '501'")));
        assertEquals("1", query("select seasonId from SeriesHistory where seriesId = '501'"));
        waitFor(() -> "Season 1".equals(text(R.id.season)) && "Episode 1".equals(text(R.id.episode)));
        view(R.id.fav).performClick();
        waitFor(() -> "Delete Fav".equals(text(R.id.fav)));
        assertEquals("Harbor Lights", query("select name from Series where id = '501' and type = '-8'"));
        view(R.id.fav).performClick();
        waitFor(() -> "Add Fav".equals(text(R.id.fav)));
        assertNull(query("select name from Series where id = '501' and type = '-8'"));
    }

    @Test
    public void seasonPickerListsSeasonsInNumberOrderAndStoresTheChoice() throws Exception {
        openSeries();
        openInfo("Drama Series", "Harbor Lights");
        waitFor(() -> "Season 1".equals(text(R.id.season)));
        view(R.id.season).performClick();
        waitFor(() -> destination() == R.id.seasonFragment && rows(R.id.season_list, R.id.text_item).size() == 3);
        assertEquals(List.of("Season 1", "Season 2", "Season 10"), rows(R.id.season_list, R.id.text_item));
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
        click(R.id.episode_list, 1);
        waitFor(() -> "5012".equals(query("select episodeId from SeriesHistory where seriesId = '501'")));
        assertEquals("1", query("select episodeIndex from SeriesHistory where seriesId = '501'"));
        waitFor(() -> destination() == R.id.seriesInfoFragment && "Episode 2".equals(text(R.id.episode)));
    }
}
