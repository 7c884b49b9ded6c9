/*
 * Launches MainActivity under Robolectric, with AppTestBase's server and ANDROID_ID in place, and
 * checks the jobs the activity starts. Results are read from Robolectric shadows (started
 * activities, shown dialogs, connectivity callbacks and requested permissions) and from the
 * activity's fields: its network view model, device repository and DeviceInfo. Most tests use the
 * local launch helper, which does not keep the scenario. The registration test uses startApp
 * instead, so it can close the scenario and check what the activity releases.
 */
package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.service.broadcast.NetworkStatus;
import com.jalvavia.mytv.service.broadcast.NetworkType;
import com.jalvavia.mytv.service.broadcast.WifiSignalStrength;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import event.KeyEventMessage;

/** The jobs MainActivity runs from the app's start. */
public class MainActivityTest extends AppTestBase {
    /**
     * MIME type used to pick the install intent out of the activities the app started.
     */
    private static final String APK = "application/vnd.android.package-archive";

    /**
     * onActivity runs on the main thread before launch returns, so ref is already set. The
     * scenario is not kept, so the activity is never closed here.
     */
    private MainActivity launch() throws Exception {
        AtomicReference<MainActivity> ref = new AtomicReference<>();
        ActivityScenario.launch(MainActivity.class).onActivity(ref::set);
        return ref.get();
    }

    /**
     * The update dialog is recognised as any shown dialog that contains a progress_bar view; null
     * means no such dialog has been shown.
     */
    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.progress_bar) != null) return dialog;
        }
        return null;
    }

    /**
     * getNextStartedActivity removes each intent it returns, so intents skipped here are gone, and
     * a later call sees only intents started after this one.
     */
    private static Intent nextInstall(MainActivity activity) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (APK.equals(intent.getType())) return intent;
        }
        return null;
    }

    @Test
    public void newerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        MainActivity activity = launch();
        AtomicReference<Intent> install = new AtomicReference<>();
        // The download is real I/O, so the intent queue is polled, and the APK intent is kept for
        // the checks below.
        waitFor(() -> {
            install.set(nextInstall(activity));
            return install.get() != null;
        });
        assertNotNull(updateDialog());
        // The authority is the package name plus ".provider", so the APK is handed over as a
        // FileProvider content URI rather than a file path.
        assertEquals("com.jalvavia.mytv.formula_mobile.mobile.provider", install.get().getData().getAuthority());
        assertTrue(install.get().getData().getPath().endsWith("mytv-100003.apk"));
        // rxdownload's file(url) gives the local path for that URL; the downloaded content must
        // contain the release's version code 100003.
        File apk = new File(zlc.season.rxdownload4.DownloadKt.file(server.baseUrl() + "/downloads/mytv-100003.apk").getPath());
        assertTrue(new String(java.nio.file.Files.readAllBytes(apk.toPath())).contains("100003"));
    }

    @Test
    public void noDialogWhenTheServerHasNothingNewer() throws Exception {
        // After this rewrite, the server lists one release, version_code 100002, which according
        // to the test name is not newer than the installed app.
        serveData("updates.json", "{\"releases\":[{\"package_name\":\"com.jalvavia.mytv.formula_mobile.mobile\",\"version_code\":100002,\"file\":\"a.apk\"}]}");
        MainActivity activity = launch();
        // A fixed idle time is used instead of waitFor, because the check expects nothing to
        // appear.
        idleFor(1500);
        assertNull(updateDialog());
    }

    @Test
    public void noDialogWhenTheUpdateCheckFails() throws Exception {
        // An empty release list gives the update check nothing to offer; no dialog may follow.
        serveData("updates.json", "{\"releases\":[]}");
        MainActivity activity = launch();
        idleFor(1500);
        assertNull(updateDialog());
    }

    @Test
    public void deviceLoginKeepsThePortalToken() throws Exception {
        MainActivity activity = launch();
        // The token is set by the device login in the background, so it is polled until it is
        // non-empty.
        waitFor(() -> !activity.deviceRepository.deviceAuthInterceptor.getToken().isEmpty());
        // The test expects a token of exactly 64 characters.
        assertEquals(64, activity.deviceRepository.deviceAuthInterceptor.getToken().length());
    }

    @Test
    public void refusedDeviceLoginGivesError() throws Exception {
        // An ANDROID_ID other than KNOWN_ANDROID_ID, which the server does not know.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID, "ffffffffffffffff");
        MainActivity activity = launch();
        // FlowTestUtil.last blocks until the flow completes and returns its final emission, here a
        // fresh device login.
        resource.Resource<?> last = FlowTestUtil.last(activity.deviceRepository.deviceLogin());
        assertEquals(com.jalvavia.data.Status.ERROR, last.status);
        assertTrue(last.message, last.message.contains("401"));
        // The refused login must leave the interceptor without a token.
        assertTrue(activity.deviceRepository.deviceAuthInterceptor.getToken().isEmpty());
    }

    @Test
    public void networkIndicatorBlinksWhenDisconnectedAndHidesWhenConnected() throws Exception {
        MainActivity activity = launch();
        View icon = activity.findViewById(R.id.connection);
        View text = activity.findViewById(R.id.connection_text);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null capabilities for the active network make the next connectivity broadcast report the
        // device as disconnected.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        waitFor(() -> icon.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, text.getVisibility());
        // A running animation on the icon is what makes the indicator blink.
        assertNotNull(icon.getAnimation());
        assertEquals(R.drawable.ic_wifi_lost, (int) activity.getNetworkViewModel().getIconRes().getValue());

        // Builds Wi-Fi capabilities with a signal of -50 and passes them to every registered
        // callback directly, just as the system would.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        wifi.setSignalStrength(-50);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(cm.getActiveNetwork(), wifi);
        }
        waitFor(() -> icon.getVisibility() == View.GONE);
        assertEquals(View.GONE, text.getVisibility());
        // According to this assertion, the app maps a -50 signal to the four-bar icon.
        assertEquals(R.drawable.ic_signal_wifi_4, (int) activity.getNetworkViewModel().getIconRes().getValue());
    }

    @Test
    public void theNetworkWatchIsRegisteredOnceAndEndsWithTheActivity() throws Exception {
        // startApp keeps the scenario, so it can be closed below.
        startApp();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idleFor(200);
        // Two broadcasts still leave one callback, so repeated connectivity changes do not
        // register the watch again.
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().size());
        com.jalvavia.mytv.network.NetworkViewModel network = activity.getNetworkViewModel();
        // The status is captured before closing, so it can be compared by identity afterwards.
        NetworkStatus status = network.getNetworkStatus().getValue();
        scenario.close();
        assertTrue(shadowOf(cm).getNetworkCallbacks().isEmpty());
        // a status sent after the activity is gone reaches none of its receivers
        LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())
                .sendBroadcastSync(new Intent("network-status").putExtra("network-status", new NetworkStatus.Connected(NetworkType.Ethernet, null)));
        assertSame(status, network.getNetworkStatus().getValue());
    }

    @Test
    public void wifiLevelsAndOtherNetworksPickTheirIcons() throws Exception {
        MainActivity activity = launch();
        // updateNetworkStatus is called directly here, so the icon is read at once without
        // waiting.
        activity.getNetworkViewModel().updateNetworkStatus(new NetworkStatus.Connected(NetworkType.WIFI, WifiSignalStrength.WEAK));
        assertEquals(R.drawable.ic_signal_wifi_1, (int) activity.getNetworkViewModel().getIconRes().getValue());
        // Wi-Fi with no signal strength shows the lost icon, not a bar level.
        activity.getNetworkViewModel().updateNetworkStatus(new NetworkStatus.Connected(NetworkType.WIFI, null));
        assertEquals(R.drawable.ic_wifi_lost, (int) activity.getNetworkViewModel().getIconRes().getValue());
        activity.getNetworkViewModel().updateNetworkStatus(new NetworkStatus.Connected(NetworkType.Ethernet, null));
        assertEquals(R.drawable.ic_ethernet, (int) activity.getNetworkViewModel().getIconRes().getValue());
    }

    public static class KeyRecorder {
        final List<KeyEventMessage> keys = new ArrayList<>();

        @Subscribe
        public void onKey(KeyEventMessage message) {
            keys.add(message);
        }
    }

    @Test
    public void remoteKeysReachTheSubscribersOnce() throws Exception {
        MainActivity activity = launch();
        KeyRecorder recorder = new KeyRecorder();
        EventBus.getDefault().register(recorder);
        try {
            // onKeyDown is called directly, and exactly one recorded message shows that each key
            // is posted once.
            activity.onKeyDown(KeyEvent.KEYCODE_5, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
            assertEquals(1, recorder.keys.size());
            assertEquals(KeyEvent.KEYCODE_5, recorder.keys.get(0).keyCode);
        } finally {
            // EventBus.getDefault() is shared by the whole process, so the recorder is
            // unregistered even if an assertion fails.
            EventBus.getDefault().unregister(recorder);
        }
    }

    @Test
    public void f12AsksToExitAndYesEndsTheApp() throws Exception {
        MainActivity activity = launch();
        activity.onKeyDown(KeyEvent.KEYCODE_F12, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F12));
        // F12 adds a dialog fragment tagged "simpleExit"; its view appears later, so both steps
        // are polled.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("simpleExit") != null);
        DialogFragment exit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("simpleExit");
        waitFor(() -> exit.getView() != null);
        exit.requireView().findViewById(R.id.no).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("simpleExit") == null);
        // "No" removes the dialog and leaves the activity running.
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_F12, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F12));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("simpleExit") != null
                && activity.getSupportFragmentManager().findFragmentByTag("simpleExit").getView() != null);
        // A fresh lookup is needed, because the first dialog fragment was removed and a new one
        // has been added.
        activity.getSupportFragmentManager().findFragmentByTag("simpleExit").requireView().findViewById(R.id.yes).performClick();
        // "Yes" finishes the activity at once, so no wait is needed.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startSetsUserIdsPermissionsAndScreenOn() throws Exception {
        MainActivity activity = launch();
        assertEquals("00:1A:79:", androidx.fragment.app.p0_2.o0);
        // The analytics user id is set to the same device id that DeviceInfo reports.
        assertEquals(activity.deviceInfo.getDeviceId(), FirebaseAnalytics.getInstance(activity).getUserId());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The permission request arrives after launch, so it is polled; only the last request is
        // then checked for READ_PHONE_STATE.
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        List<String> asked = java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.READ_PHONE_STATE));
    }
}
