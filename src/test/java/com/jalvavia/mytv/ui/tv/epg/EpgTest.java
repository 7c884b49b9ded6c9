/*
 * Drives the app from login through the TV screen into the EPG screens and checks what they show.
 * Every test starts with playWorldNews, which logs in, picks the News category and plays its first
 * channel, then acts on the TvFragment it returns: a right swipe or the info bar's EPG button
 * opens the guide, and a programme click opens the catch-up player. Helpers find the fragment
 * shown in the nav host, the info bar binding, list views and row texts by id. Waits poll until
 * the navigation destination and views reach the expected state. Two tests switch channel or serve
 * other data to check the empty and failing cases.
 */
package com.jalvavia.mytv.ui.tv.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalvavia.mytv.AppTestBase;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.ui.tv.TvFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import binding.LayoutInfobarBinding;

/** The short EPG on the TV screen, the guide it opens and catch-up playback, from the app's start. */
public class EpgTest extends AppTestBase {
    /** The programmes of World News 24 (stream 101) in stubs/data/epg.json. */
    private static final List<String> NEWS = Arrays.asList("Morning Headlines", "World Report", "News Update", "Debate Hour");

    /**
     * Searches only the child fragments of the nav host fragment, so it sees the current screen,
     * and returns the first of the given type; null when none matches, which lets the waits keep
     * polling until the screen appears.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private LayoutInfobarBinding infoBar() {
        // executePendingBindings makes the data-binding values current before a test reads them;
        // without it a text set through the binding could still show its old value.
        LayoutInfobarBinding bar = shown(TvFragment.class).getBinding().infoBar.getBinding();
        bar.executePendingBindings();
        return bar;
    }

    /** Logs in with the stand-in's code, opens News and plays its first channel, World News 24. */
    private TvFragment playWorldNews() throws Exception {
        startApp();
        enter("Living room", "123456");
        // the first setup opens the last category: News is chosen once it has
        waitForTvScreen();
        TvFragment tv = shown(TvFragment.class);
        ListView categories = tv.getBinding().categoryList;
        // Clicks every row named News rather than stopping at the first; the cast assumes each
        // adapter item is a Category2.
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            if ("News".equals(((app.category.Category2) categories.getAdapter().getItem(i)).name)) categories.performItemClick(null, i, i);
        }
        // News holds three channels, so waiting for that count makes sure the channel list shows
        // News and not the category opened first.
        waitFor(() -> tv.getBinding().channelList.getAdapter() != null && tv.getBinding().channelList.getAdapter().getCount() == 3);
        // Position 0 is World News 24; the next wait confirms it through the info bar's channel
        // name.
        tv.getBinding().channelList.performItemClick(null, 0, 0);
        waitFor(() -> "World News 24".equals(infoBar().channelName.getText().toString()));
        return tv;
    }

    /**
     * One gesture with a shared down time: down at x 50, moves to 250 and 450, up at 600, all at y
     * 100 and 10 ms apart, so a left-to-right drag of 550 pixels over 30 ms.
     */
    private void swipeRight(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 450, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 600, 100, 0));
    }

    /**
     * Returns view(id) as a ListView, so the waits can read its adapter and children directly.
     */
    private ListView list(int id) {
        return view(id);
    }

    /**
     * Reads the text of the TextView with this id inside a row or header; a view of another type
     * fails the cast.
     */
    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void shortEpgShowsThePlayingChannelsCurrentProgrammeInTheInfoBar() throws Exception {
        playWorldNews();
        // shown when it arrives for the playing channel, or at the latest by the refresh once a minute
        waitFor(() -> {
            // Each poll advances the main looper by 61 seconds, past the one-minute refresh, so
            // every poll lets at least one refresh run.
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
            // Any of the four titles passes, since which programme is current depends on the clock
            // when the test runs.
            return NEWS.contains(infoBar().epgTitle.getText().toString());
        });
    }

    @Test
    public void rightSwipeOpensTodaysGuideWhoseProgrammeExpandsAndPlaysAsCatchUp() throws Exception {
        TvFragment tv = playWorldNews();
        swipeRight(tv.getBinding().touchArea);
        // More than one child means rows are laid out, which the later getChildAt(1) needs.
        waitFor(() -> destination() == R.id.epgFragment && list(R.id.epg_content_list) != null
                && list(R.id.epg_content_list).getAdapter() != null && list(R.id.epg_content_list).getChildCount() > 1);
        assertEquals("World News 24", ((TextView) view(R.id.channel_name)).getText().toString());
        // two days back, today and tomorrow; today chosen
        LocalDate today = LocalDate.now();
        assertEquals(4, list(R.id.epg_date_list).getAdapter().getCount());
        // The header must match this pattern in the default locale: weekday, day, month name and
        // four-digit year.
        assertEquals(today.format(DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy")), text(view(R.id.date_header), R.id.date));
        // today's programmes: the four of the data file, every four hours from midnight
        ListView programmes = list(R.id.epg_content_list);
        // 24 rows: four programmes repeated six times over 24 hours; row 1 is the second programme
        // of the first repetition.
        assertEquals(24, programmes.getAdapter().getCount());
        View row = programmes.getChildAt(1);
        assertEquals("01:00 - 02:30", text(row, R.id.time));
        assertEquals("World Report", text(row, R.id.title));

        // selecting a row shows its description
        assertEquals(View.GONE, row.findViewById(R.id.description).getVisibility());
        // Calls the selection listener directly because no key focus moves in the test.
        programmes.getOnItemSelectedListener().onItemSelected(programmes, row, 1, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.description).getVisibility());
        assertEquals("Correspondents from five continents.", text(row, R.id.description));

        // clicking it plays it from the archive; BACK returns to the guide
        programmes.performItemClick(row, 1, 1);
        waitFor(() -> destination() == R.id.epgPlayerFragment && shown(EpgPlayerFragment.class) != null
                && shown(EpgPlayerFragment.class).player != null);
        // The start is today's date plus 01:00 written as yyyy-MM-dd:HH-mm, taken from the row;
        // the 90 in the URL is the row's length in minutes, 01:00 to 02:30, and 101 is the stream.
        String start = today.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + ":01-00";
        assertEquals(server.baseUrl() + "/timeshift/demo/demo123/90/" + start + "/101.ts",
                shown(EpgPlayerFragment.class).player.getCurrentMediaItem().localConfiguration.uri.toString());
        // BACK through the dispatcher must pop the player and leave the guide as the destination.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> destination() == R.id.epgFragment);
    }

    @Test
    public void theInfoBarsEpgButtonOpensTheGuideOfThePlayingChannel() throws Exception {
        TvFragment tv = playWorldNews();
        tv.getBinding().infoBar.getBinding().buttons.epg.performClick();
        // The guide must open on the channel that was playing, checked by the name in its header.
        waitFor(() -> destination() == R.id.epgFragment && view(R.id.channel_name) != null
                && "World News 24".equals(((TextView) view(R.id.channel_name)).getText().toString()));
    }

    @Test
    public void theGuideOfAChannelWithNoProgrammesIsEmpty() throws Exception {
        List<Throwable> uncaught = new java.util.ArrayList<>();
        // Collects exceptions on the test thread instead of letting them end the run, so a crash
        // on an empty guide surfaces as the failed assertion at the end.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        TvFragment tv = playWorldNews();
        // Position 2 of the News channels is Business Today, which has no programmes in the data.
        tv.getBinding().channelList.performItemClick(null, 2, 2);
        waitFor(() -> "Business Today".equals(infoBar().channelName.getText().toString()));
        swipeRight(tv.getBinding().touchArea);
        waitFor(() -> destination() == R.id.epgFragment && list(R.id.epg_date_list) != null && list(R.id.epg_date_list).getAdapter() != null);
        // A channel without programmes gives a date list with an adapter but no dates.
        assertEquals(0, list(R.id.epg_date_list).getAdapter().getCount());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // BACK from the empty guide must return to the TV screen.
        waitFor(() -> destination() == R.id.tvFragment);
        // Resets the handler before asserting, so the test thread goes back to default handling
        // even when the assertion fails.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(List.of(), uncaught);
    }

    @Test
    public void aFailedEpgRequestLeavesNoInformationAndAnEmptyGuide() throws Exception {
        // Served before the app starts, so every EPG answer in this test is an empty JSON object.
        serveData("epg.json", "{}");
        TvFragment tv = playWorldNews();
        // Four seconds of idling gives the short-EPG request time to fail before the title is
        // read.
        idleFor(4000);
        assertEquals(activity.getString(R.string.no_informaiton), infoBar().epgTitle.getText().toString());
        swipeRight(tv.getBinding().touchArea);
        waitFor(() -> destination() == R.id.epgFragment && view(R.id.epg_date_list) != null);
        idleFor(500);
        // Unlike the empty case above, the date list never gets an adapter when the request fails;
        // the next assertion checks that the guide stays open.
        assertNull(list(R.id.epg_date_list).getAdapter());
        assertEquals(R.id.epgFragment, destination());
    }
}
