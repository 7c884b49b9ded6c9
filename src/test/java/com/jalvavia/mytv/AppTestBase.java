package com.jalvavia.mytv;

import android.provider.Settings;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ActivityScenario;

import com.jalvavia.extension.SharedPrefExtensionKt;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.Profile;

import java.util.concurrent.atomic.AtomicReference;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import mytv.stub.StubServer;

/**
 * Starts the stand-in server and points the app's network setting at it; sets the device's
 * ANDROID_ID (the host's part) to the device the stand-in portal knows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String KNOWN_ANDROID_ID = "a1b2c3d4e5f60718";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // FileProvider keeps each authority's roots in a static cache, while every test has its own storage folders
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        server = StubServer.start(0);
        System.setProperty("mytv.api.base", server.baseUrl());
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID, KNOWN_ANDROID_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("mytv.api.base");
        timber.log.Timber.uprootAll();
        server.stop();
    }

    /** Restarts the stand-in (same port) with a copy of its data in which one file reads as given. */
    protected void serveData(String file, String content) throws IOException {
        int port = server.port();
        server.stop();
        Path dir = Files.createTempDirectory("stub-data");
        try (var files = Files.list(Paths.get("stubs/data"))) {
            for (Path f : (Iterable<Path>) files::iterator) Files.copy(f, dir.resolve(f.getFileName()));
        }
        Files.write(dir.resolve(file), content.getBytes(StandardCharsets.UTF_8));
        System.setProperty("mytv.stub.data", dir.toString());
        try {
            server = StubServer.start(port);
        } finally {
            System.clearProperty("mytv.stub.data");
        }
        System.setProperty("mytv.api.base", server.baseUrl());
    }

    /** Runs the main looper for a while, for work that must not show anything. */
    protected static void idleFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the condition holds (background work is real I/O), or fails after 20 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 20 s");
            Thread.sleep(20);
        }
    }

    // ---- the app from its start: screens, stored values

    protected MainActivity activity;
    protected ActivityScenario<MainActivity> scenario;

    /** Starts the app as the launcher does. */
    protected MainActivity startApp() {
        AtomicReference<MainActivity> ref = new AtomicReference<>();
        scenario = ActivityScenario.launch(MainActivity.class);
        scenario.onActivity(ref::set);
        activity = ref.get();
        return activity;
    }

    /** Waits until the live TV screen shows its categories, and lets its first setup (the last category's channels) settle. */
    protected void waitForTvScreen() throws Exception {
        waitFor(() -> {
            if (destination() != R.id.tvFragment) return false;
            for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
                if (f instanceof com.jalvavia.mytv.ui.tv.TvFragment && ((com.jalvavia.mytv.ui.tv.TvFragment) f).getBinding() != null) {
                    android.widget.ListAdapter categories = ((com.jalvavia.mytv.ui.tv.TvFragment) f).getBinding().categoryList.getAdapter();
                    return categories != null && categories.getCount() >= 6;
                }
            }
            return false;
        });
        idleFor(1500);
    }

    protected NavController nav() {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    protected int destination() {
        return nav().getCurrentDestination() == null ? 0 : nav().getCurrentDestination().getId();
    }

    protected static SharedPreferences prefs() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("iptv_shared_pref", Context.MODE_PRIVATE);
    }

    protected static Profile savedProfile() {
        return (Profile) android.support.v4.media.b_2.d(Profile.class, SharedPrefExtensionKt.getJson().getSerializersModule(),
                SharedPrefExtensionKt.getJson(), prefs().getString("generalProfile", ""));
    }

    protected static void saveProfile(Profile profile) {
        prefs().edit().putString("generalProfile", SharedPrefExtensionKt.getJson().encodeToString(Profile.Companion.serializer(), profile)).commit();
    }

    /** A view of the screen shown, dialogs included. */
    protected <T extends android.view.View> T view(int id) {
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        }
        return null;
    }

    /** Waits for the code login form and types into it. */
    protected void enter(String name, String code) throws Exception {
        waitFor(() -> view(R.id.connection_name_text) != null && ((EditText) view(R.id.connection_name_text)).length() > 0);
        ((EditText) view(R.id.connection_name_text)).setText(name);
        ((EditText) view(R.id.connection_code_text)).setText(code);
        view(R.id.submit).performClick();
    }
}
