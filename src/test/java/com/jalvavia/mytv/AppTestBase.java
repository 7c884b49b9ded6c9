package com.jalvavia.mytv;

import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("mytv.api.base", server.baseUrl());
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID, KNOWN_ANDROID_ID);
    }

    @After
    public void stopServer() {
        System.clearProperty("mytv.api.base");
        server.stop();
    }

    /** Runs the main looper until the condition holds (background work is real I/O), or fails after 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            Thread.sleep(20);
        }
    }
}
