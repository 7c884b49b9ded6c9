package com.jalvavia.mytv;

import android.provider.Settings;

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

    /** Restarts the stand-in with a copy of its data in which one file reads as given. */
    protected void serveData(String file, String content) throws IOException {
        server.stop();
        Path dir = Files.createTempDirectory("stub-data");
        try (var files = Files.list(Paths.get("stubs/data"))) {
            for (Path f : (Iterable<Path>) files::iterator) Files.copy(f, dir.resolve(f.getFileName()));
        }
        Files.write(dir.resolve(file), content.getBytes(StandardCharsets.UTF_8));
        System.setProperty("mytv.stub.data", dir.toString());
        try {
            server = StubServer.start(0);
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

    /** Runs the main looper until the condition holds (background work is real I/O), or fails after 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            Thread.sleep(20);
        }
    }
}
