package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ActivityScenario;

import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.ui.tv.epg.EpgPlayerFragment;

import org.junit.Test;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The short EPG on the TV screen, the guide it opens and catch-up playback, from the code login on. */
public class EpgTest extends AppTestBase {
    /** World News 24 (stream 101), the channel the TV screen plays first, and its programmes in stubs/data/epg.json. */
    private static final List<String> NEWS = Arrays.asList("Morning Headlines", "World Report", "News Update", "Debate Hour");

    private MainActivity activity;

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private NavController nav() {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    private int destination() {
        return nav().getCurrentDestination() == null ? 0 : nav().getCurrentDestination().getId();
    }

    /** A view of the screen shown, dialogs included. */
    private <T extends View> T view(int id) {
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        }
        return null;
    }

    private String infoBarText(int id) {
        View bar = view(R.id.infoBar);
        return bar == null ? null : ((TextView) bar.findViewById(id)).getText().toString();
    }

    /** Logs in with the stand-in's activation code and waits for the TV screen to play its first channel. */
    private void reachTvScreen() throws Exception {
        AtomicReference<MainActivity> ref = new AtomicReference<>();
        ActivityScenario.launch(MainActivity.class).onActivity(ref::set);
        activity = ref.get();
        waitFor(() -> view(R.id.connection_name_text) != null && ((EditText) view(R.id.connection_name_text)).length() > 0);
        ((EditText) view(R.id.connection_name_text)).setText("Living room");
        ((EditText) view(R.id.connection_code_text)).setText("123456");
        view(R.id.submit).performClick();
        try {
        waitFor(() -> destination() == R.id.tvFragment && "World News 24".equals(infoBarText(R.id.channelName)));
        } catch (AssertionError e) {
            System.out.println("DBG dest=" + destination() + "/" + R.id.tvFragment + " name=" + infoBarText(R.id.channelName) + " num=" + infoBarText(R.id.channelNumber) + " epg=" + infoBarText(R.id.epgTitle));
            throw e;
        }
    }

    private void swipeRight(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 450, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 600, y, 0));
    }

    private ListView list(int id) {
        return view(id);
    }

    @Test
    public void shortEpgShowsTheCurrentProgrammeInTheInfoBar() throws Exception {
        reachTvScreen();
        waitFor(() -> NEWS.contains(infoBarText(R.id.epgTitle)));
    }

    @Test
    public void rightSwipeOpensTodaysGuideWhoseProgrammeExpandsAndPlaysAsCatchUp() throws Exception {
        reachTvScreen();
        swipeRight(view(R.id.touchArea));
        waitFor(() -> destination() == R.id.epgFragment && list(R.id.epg_content_list) != null
                && list(R.id.epg_content_list).getAdapter() != null);
        idleFor(300);
        assertEquals("World News 24", ((TextView) view(R.id.channel_name)).getText().toString());
        // two days back, today and tomorrow; today chosen
        LocalDate today = LocalDate.now();
        assertEquals(4, list(R.id.epg_date_list).getAdapter().getCount());
        assertEquals(today.format(DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy")),
                ((TextView) view(R.id.date_header).findViewById(R.id.date)).getText().toString());
        // today's programmes: the four of the data file, every four hours
        ListView programmes = list(R.id.epg_content_list);
        assertEquals(24, programmes.getAdapter().getCount());
        View row = programmes.getChildAt(1);
        assertEquals("01:00 - 02:30", ((TextView) row.findViewById(R.id.time)).getText().toString());
        assertEquals("World Report", ((TextView) row.findViewById(R.id.title)).getText().toString());

        // choosing a row shows its description
        programmes.getOnItemSelectedListener().onItemSelected(programmes, row, 1, 1);
        TextView description = row.findViewById(R.id.description);
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("Correspondents from five continents.", description.getText().toString());

        // clicking it plays it from the archive; BACK returns to the guide
        programmes.performItemClick(row, 1, 1);
        waitFor(() -> destination() == R.id.epgPlayerFragment && ((EpgPlayerFragment) screen()).player != null);
        String start = today.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) + ":01-00";
        assertEquals(server.baseUrl() + "/timeshift/demo/demo123/90/" + start + "/101.ts",
                ((EpgPlayerFragment) screen()).player.getCurrentMediaItem().localConfiguration.uri.toString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> destination() == R.id.epgFragment);
    }

    @Test
    public void theInfoBarsEpgButtonOpensTheGuideOfThePlayingChannel() throws Exception {
        reachTvScreen();
        view(R.id.infoBar).findViewById(R.id.epg).performClick();
        waitFor(() -> destination() == R.id.epgFragment && view(R.id.channel_name) != null
                && "World News 24".equals(((TextView) view(R.id.channel_name)).getText().toString()));
    }

    @Test
    public void aFailedEpgRequestLeavesNoInformationAndAnEmptyGuide() throws Exception {
        serveData("epg.json", "{}");
        reachTvScreen();
        idleFor(4000);
        assertEquals(activity.getString(R.string.no_informaiton), infoBarText(R.id.epgTitle));
        swipeRight(view(R.id.touchArea));
        waitFor(() -> destination() == R.id.epgFragment && view(R.id.epg_date_list) != null);
        idleFor(500);
        assertNull(list(R.id.epg_date_list).getAdapter());
        assertEquals(R.id.epgFragment, destination());
    }
}
