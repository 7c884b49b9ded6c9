/*
 * Drives the live TV screen: each test logs in by code, waits for TvFragment's category and
 * channel lists to fill, then acts through list clicks, keys sent to the activity and the dialogs
 * these open. The lists are read from their adapters as Category2 and ModernChannel items,
 * playback from the fragment's ExoPlayer, and stored state from mytv.db through count queries.
 * Some tests swap the served xtream.json to change what the server returns. Locks, hides, moves
 * and favourites are checked after the category is reopened or the screen's view is rebuilt, so
 * what shows has to come from storage.
 */
package com.jalvavia.mytv.ui.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;
import com.jalvavia.mytv.AppTestBase;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.ui.exit.ExitDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.category.Category2;
import app.model.channel.ModernChannel;
import binding.FragmentTvBinding;

/** The live TV screen, reached from the app's start by code login and loading, against the stand-in. */
public class TvScreenTest extends AppTestBase {
    /** Logs in with the stand-in's code and waits for the TV screen's categories. */
    private TvFragment openTvScreen() throws Exception {
        // Starts the app and enters the device name and the code the server accepts.
        startApp();
        enter("Living room", "123456");
        // Six categories means the three fixed ones and the server's News, Sports and Adult Night
        // are all in, not just an empty list.
        waitFor(() -> destination() == R.id.tvFragment && tv() != null && tv().getBinding() != null
                && tv().getBinding().categoryList.getAdapter() != null && tv().getBinding().categoryList.getAdapter().getCount() >= 6
                && tv().getBinding().channelList.getAdapter() != null);
        // the first setup opens the last category (its channels load in the background)
        idleFor(1500);
        // Returns the fragment itself, as the helpers read it again each time through tv().
        return tv();
    }

    private TvFragment tv() {
        // Searches the nav host's current fragments; null while the TV screen is not among them,
        // which the waits rely on.
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
            if (f instanceof TvFragment) return (TvFragment) f;
        }
        return null;
    }

    private FragmentTvBinding screen() {
        return tv().getBinding();
    }

    private List<String> categoryNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < screen().categoryList.getAdapter().getCount(); i++) {
            names.add(((Category2) screen().categoryList.getAdapter().getItem(i)).name);
        }
        return names;
    }

    private List<String> channelNames() {
        List<String> names = new ArrayList<>();
        // Before the adapter is set the list reads as empty, so waits on its size can start early.
        if (screen().channelList.getAdapter() == null) return names;
        for (int i = 0; i < screen().channelList.getAdapter().getCount(); i++) {
            names.add(((ModernChannel) screen().channelList.getAdapter().getItem(i)).channel.name);
        }
        return names;
    }

    /** Opens the category as a click on its row does, and waits for its channels. */
    private void openCategory(String name) {
        // The position is found by name and passed to performItemClick with no row view, as a
        // click on that row reaches the listener.
        int position = categoryNames().indexOf(name);
        screen().categoryList.performItemClick(null, position, position);
    }

    private void playChannel(int position) {
        screen().channelList.performItemClick(null, position, position);
    }

    /** From the start, plays the channel of the News category at that row. */
    private void playNewsChannel(int position) throws Exception {
        openTvScreen();
        openCategory("News");
        waitFor(() -> channelNames().size() == 3);
        playChannel(position);
        // The channel counts as handed to the player once the ExoPlayer exists and holds a media
        // item.
        waitFor(() -> player() != null && player().getCurrentMediaItem() != null);
    }

    private ExoPlayer player() {
        return tv().smartExoPlayer.exoPlayer;
    }

    private void key(int keyCode) {
        // Keys go to the activity's onKeyDown, which passes them on to the screen; no release
        // event is sent.
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void browseAndPlayAChannelFromTheStart() throws Exception {
        openTvScreen();
        // Only these six are checked, as the list may hold other categories too.
        assertTrue(categoryNames().containsAll(List.of("All", "Favourites", "History", "News", "Sports", "Adult Night")));
        openCategory("All");
        // All lists seven channels: three in News, three in Sports and one in Adult Night.
        waitFor(() -> channelNames().size() == 7);

        openCategory("News");
        waitFor(() -> channelNames().equals(List.of("World News 24", "City News", "Business Today")));
        playChannel(1);
        waitFor(() -> player() != null && player().getCurrentMediaItem() != null);
        // Row 1 of News, City News, plays stream 102 under the user demo and password demo123.
        assertTrue(player().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/live/demo/demo123/102.ts"));
        idleFor(1000);
        // A second later the player still wants to play, so it was not stopped.
        assertTrue(player().getPlayWhenReady());
        // the stand-in serves the stream (filler packets, nothing to decode): no refusal
        assertTrue(player().getPlayerError() == null
                || !(player().getPlayerError().getCause() instanceof com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException));
        // executePendingBindings applies the data binding at once, so the info bar's name is
        // current when read.
        screen().infoBar.getBinding().executePendingBindings();
        assertEquals("City News", screen().infoBar.getBinding().channelName.getText().toString());

        // channel up plays the next one; the played channels are under History
        key(KeyEvent.KEYCODE_CHANNEL_UP);
        // Channel up from City News, 102, plays Business Today, 103.
        waitFor(() -> player().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/103.ts"));
        // a typed number plays that channel
        key(KeyEvent.KEYCODE_1);
        // The typed 1 plays stream 101.
        waitFor(() -> player().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/101.ts"));
        // the last number too; the digits show on the screen's own number view, the info bar keeps its number
        TextView barNumber = screen().infoBar.getBinding().channelNumber;
        String number = barNumber.getText().toString();
        key(KeyEvent.KEYCODE_3);
        // The typed 3 appears on the screen's own number view.
        waitFor(() -> "3".equals(screen().channelNumber.getText().toString()));
        assertEquals(android.view.View.VISIBLE, screen().channelNumber.getVisibility());
        // The info bar's number is read before the key and must be unchanged after it.
        assertEquals(number, barNumber.getText().toString());
        waitFor(() -> player().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/103.ts"));
        openCategory("History");
        // containsAll, since World News 24 was played too and History may list it.
        waitFor(() -> channelNames().containsAll(List.of("City News", "Business Today")));
    }

    @Test
    public void aStreamRefusedByThePanelIsAPlayerError() throws Exception {
        openTvScreen();
        String data = new String(Files.readAllBytes(Paths.get("stubs/data/xtream.json")), StandardCharsets.UTF_8);
        // The credentials the app logged in with stay demo123 while the served data now says
        // changed, so the stream request is refused.
        serveData("xtream.json", data.replace("\"demo123\"", "\"changed\""));
        openCategory("Sports");
        waitFor(() -> channelNames().size() == 3);
        playChannel(0);
        waitFor(() -> player() != null && player().getPlayerError() != null);
        // ExoPlayer wraps the HTTP failure; its cause holds the response code, 401 here.
        assertTrue(player().getPlayerError().getCause() instanceof com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException);
        assertEquals(401, ((com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException) player().getPlayerError().getCause()).responseCode);
    }

    /** The PIN dialog shown (the start's update dialog may come later). */
    private Dialog pinDialog() {
        // Goes through every dialog Robolectric recorded and takes the first still showing that
        // has a pinView, so another dialog opened later does not get in the way.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.pinView) != null) return dialog;
        }
        return null;
    }

    private EditText pinView() {
        return pinDialog() == null ? null : pinDialog().findViewById(R.id.pinView);
    }

    @Test
    public void anAdultCategoryOpensOnlyWithThePin() throws Exception {
        openTvScreen();
        openCategory("News");
        waitFor(() -> channelNames().size() == 3);

        openCategory("Adult Night");
        waitFor(() -> pinView() != null);
        Dialog dialog = pinDialog();
        // Four digits are entered at once; 1234 is turned down.
        pinView().setText("1234");
        idleFor(300);
        // A wrong PIN shows wrong_pin and the list keeps the three News channels.
        assertEquals(activity.getString(R.string.wrong_pin), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals(3, channelNames().size());

        // 0000 opens Adult Night and closes the dialog.
        pinView().setText("0000");
        waitFor(() -> channelNames().equals(List.of("Late Lounge")));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void menuWithNoListFocusedOpensTheExitDialogWhoseRefreshReloadsTheChannels() throws Exception {
        openTvScreen();
        // MENU with neither list focused opens the exit dialog, added under the tag exit to the TV
        // screen's child fragments.
        key(KeyEvent.KEYCODE_MENU);
        waitFor(() -> tv().getChildFragmentManager().findFragmentByTag("exit") != null);
        ExitDialog exit = (ExitDialog) tv().getChildFragmentManager().findFragmentByTag("exit");
        waitFor(() -> exit.binding != null);
        // streams only closes the dialog and keeps the TV screen.
        exit.binding.streams.performClick();
        waitFor(() -> tv().getChildFragmentManager().findFragmentByTag("exit") == null);
        assertEquals(R.id.tvFragment, destination());

        key(KeyEvent.KEYCODE_MENU);
        waitFor(() -> tv().getChildFragmentManager().findFragmentByTag("exit") != null
                && ((ExitDialog) tv().getChildFragmentManager().findFragmentByTag("exit")).binding != null);
        ((ExitDialog) tv().getChildFragmentManager().findFragmentByTag("exit")).binding.refresh.performClick();
        // refresh goes through the loading screen and back to TV with the lists filled again.
        waitFor(() -> destination() == R.id.loadingFragment);
        waitFor(() -> destination() == R.id.tvFragment && tv() != null && tv().getBinding() != null
                && tv().getBinding().categoryList.getAdapter() != null && tv().getBinding().categoryList.getAdapter().getCount() >= 6);
        // Read with true as default, needRefresh must now be stored as false.
        assertTrue(!prefs().getBoolean("needRefresh", true));
    }

    /**
     * Opens mytv.db read-only for one query and returns the first column of the first row, as
     * select count(*) always yields one row.
     */
    private int count(String sql) {
        android.content.Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                context.getDatabasePath("mytv.db").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
             android.database.Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void f10LocksThePlayingChannelAndTheMenuHidesOneBothStayStored() throws Exception {
        // World News 24, row 0 of News, plays.
        playNewsChannel(0);
        // News loaded anew while its first channel plays
        openCategory("Sports");
        // Opening Sports and then News again reloads News while its first channel keeps playing.
        waitFor(() -> channelNames().contains("Sport One"));
        openCategory("News");
        waitFor(() -> channelNames().contains("World News 24"));
        // F10 locks the channel that plays.
        key(KeyEvent.KEYCODE_F10);
        // The lock is stored on the Channel row as locked = 1.
        waitFor(() -> count("select count(*) from Channel where name = 'World News 24' and locked = 1") > 0);
        // the info bar offers "unlock" for the locked playing channel
        assertEquals(android.view.View.VISIBLE, screen().infoBar.findViewById(R.id.unlock).getVisibility());
        assertEquals(android.view.View.INVISIBLE, screen().infoBar.findViewById(R.id.lock).getVisibility());

        // the channel menu of the focused channel list hides "City News"
        screen().channelList.setVisibility(android.view.View.VISIBLE);
        // The list is shown, focused and its focus listener called by hand, as the remote would
        // leave it.
        screen().channelList.requestFocus();
        screen().channelList.getOnFocusChangeListener().onFocusChange(screen().channelList, true);
        screen().channelList.setSelection(1);
        // The fragment's selected position is set to row 1, City News, so the menu acts on that
        // channel.
        tv().getSelectedChannel().selectedPosition = 1;
        key(KeyEvent.KEYCODE_MENU);
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.hideButton).performClick();
        waitFor(() -> count("select count(*) from Channel where name = 'City News' and hidden = 1") > 0);

        // the screen again (its view made anew): the lock is shown, the hidden channel is gone
        TvFragment screen = tv();
        // Detach and attach with commitNow destroy the view and make it anew at once, so the lists
        // are filled again from storage.
        screen.getParentFragmentManager().beginTransaction().detach(screen).commitNow();
        screen.getParentFragmentManager().beginTransaction().attach(screen).commitNow();
        waitFor(() -> tv().getBinding() != null && tv().getBinding().categoryList.getAdapter() != null
                && tv().getBinding().categoryList.getAdapter().getCount() >= 6 && tv().getBinding().channelList.getAdapter() != null);
        idleFor(1500);
        openCategory("News");
        waitFor(() -> channelNames().equals(List.of("World News 24", "Business Today")));
        // World News 24 is still locked after the rebuild, and City News is no longer listed.
        assertEquals(Boolean.TRUE, ((ModernChannel) screen().channelList.getAdapter().getItem(0)).channel.locked);
    }

    /** The channel list shown and focused, as the remote leaves it. */
    private void focusChannelList() {
        screen().channelList.setVisibility(android.view.View.VISIBLE);
        // The focus listener is called by hand, so the screen takes the list as focused without a
        // real focus change.
        screen().channelList.getOnFocusChangeListener().onFocusChange(screen().channelList, true);
    }

    @Test
    public void f9MovesAChannelAndTheOrderStaysStored() throws Exception {
        openTvScreen();
        openCategory("Sports");
        waitFor(() -> channelNames().equals(List.of("Sport One", "Sport Two", "Football Live")));
        focusChannelList();
        // F9 on the focused channel list puts it in edit mode.
        key(KeyEvent.KEYCODE_F9);
        assertTrue(screen().channelList.getEditMode());
        // moving down from the first row carries it along
        android.widget.AdapterView.OnItemSelectedListener moves = screen().channelList.getOnItemSelectedListener();
        // In edit mode, selecting row 0 and then row 1 carries Sport One down one row.
        moves.onItemSelected(screen().channelList, null, 0, 0);
        moves.onItemSelected(screen().channelList, null, 1, 1);
        // A second F9 leaves edit mode; the new order shows at once.
        key(KeyEvent.KEYCODE_F9);
        assertTrue(!screen().channelList.getEditMode());
        assertEquals(List.of("Sport Two", "Sport One", "Football Live"), channelNames());

        // Opening News and then Sports again reloads Sports, so the order shown comes from
        // storage.
        openCategory("News");
        waitFor(() -> channelNames().size() == 3);
        openCategory("Sports");
        waitFor(() -> channelNames().equals(List.of("Sport Two", "Sport One", "Football Live")));

        // a move in All is stored for All: the categories of its channels keep theirs
        openCategory("All");
        waitFor(() -> channelNames().size() == 7);
        focusChannelList();
        key(KeyEvent.KEYCODE_F9);
        // The same move is made in All, the seven-channel list.
        moves.onItemSelected(screen().channelList, null, 0, 0);
        moves.onItemSelected(screen().channelList, null, 1, 1);
        key(KeyEvent.KEYCODE_F9);
        // News and Sports each still list their three channels after the move in All.
        for (String category : List.of("News", "Sports")) {
            openCategory(category);
            waitFor(() -> channelNames().size() == 3);
        }
    }

    @Test
    public void aChannelAddedToFavouritesIsListedThere() throws Exception {
        playNewsChannel(2);
        // BOOKMARK on the playing Business Today opens the choice of favourite category.
        key(KeyEvent.KEYCODE_BOOKMARK);
        waitFor(() -> destination() == R.id.selectFavCategoryFragment && view(R.id.tvFavCategoryList) != null
                && ((android.widget.ListView) view(R.id.tvFavCategoryList)).getAdapter() != null);
        idleFor(500);
        android.widget.ListView choices = view(R.id.tvFavCategoryList);
        // The Favourites row is found by name among the choices.
        int favourites = -1;
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if ("Favourites".equals(((Category2) choices.getAdapter().getItem(i)).name)) favourites = i;
        }
        choices.performItemClick(null, favourites, favourites);
        waitFor(() -> destination() == R.id.tvFragment);
        idleFor(1000);

        openCategory("Favourites");
        // Business Today, row 2 of News, is the only channel under Favourites.
        waitFor(() -> channelNames().equals(List.of("Business Today")));
    }

    @Test
    public void aCategoryAddedByNameIsListed() throws Exception {
        // the server numbers a category 17, one above the 16 categories stored: the added one gets an id of its own
        String data = new String(Files.readAllBytes(Paths.get("stubs/data/xtream.json")), StandardCharsets.UTF_8);
        // Only the category served with id 3 is renumbered to 17.
        serveData("xtream.json", data.replace("\"category_id\": \"3\"", "\"category_id\": \"17\""));
        openTvScreen();
        // 16 categories are stored after the first load.
        assertEquals(16, count("select count(*) from Category"));
        // F11 opens the screen for adding a category.
        key(KeyEvent.KEYCODE_F11);
        waitFor(() -> destination() == R.id.addCategoryFragment && view(R.id.name) != null);
        ((EditText) view(R.id.name)).setText("Evening");
        // Saving returns to the TV screen with the new category named Evening in the list.
        view(R.id.save).performClick();
        waitFor(() -> destination() == R.id.tvFragment && tv() != null && tv().getBinding() != null
                && tv().getBinding().categoryList.getAdapter() != null && categoryNames().contains("Evening"));
        // the screen stays still: the list is not set anew, each category opens with its own channels
        idleFor(1500);
        // The adapter object is kept and compared a second later, so a list set anew would fail
        // the check.
        Object adapter = screen().categoryList.getAdapter();
        idleFor(1000);
        assertTrue(adapter == screen().categoryList.getAdapter());
        openCategory("News");
        waitFor(() -> channelNames().size() == 3);
        openCategory("Evening");
        // The new category has no channels of its own.
        waitFor(() -> channelNames().isEmpty());
    }

    /** The menu of the category at that row, with the category list focused. */
    private Dialog categoryMenu(int position) {
        // The list is shown and its focus listener called, so MENU opens the category menu rather
        // than the exit dialog.
        screen().categoryList.setVisibility(android.view.View.VISIBLE);
        screen().categoryList.getOnFocusChangeListener().onFocusChange(screen().categoryList, true);
        // The selected position is what the menu acts on.
        tv().getSelectedCategory().selectedPosition = position;
        key(KeyEvent.KEYCODE_MENU);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aCategoryLockedFromItsMenuOpensOnlyWithThePin() throws Exception {
        openTvScreen();
        int news = categoryNames().indexOf("News");
        // lockButton locks News, stored as lock = 1 on its Category row.
        categoryMenu(news).findViewById(R.id.lockButton).performClick();
        waitFor(() -> count("select count(*) from Category where name = 'News' and lock = 1") > 0);
        Dialog menu = categoryMenu(news);
        // Reopened, the menu offers unlock for the now locked category.
        assertEquals(activity.getString(R.string.unlock), ((TextView) menu.findViewById(R.id.lockButton)).getText().toString());
        // openButton on a locked category asks for the PIN before listing channels.
        menu.findViewById(R.id.openButton).performClick();
        waitFor(() -> pinView() != null);
        // 0000 opens News with its three channels.
        pinView().setText("0000");
        waitFor(() -> channelNames().equals(List.of("World News 24", "City News", "Business Today")));
    }
}
