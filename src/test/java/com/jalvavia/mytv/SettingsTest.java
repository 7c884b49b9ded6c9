package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.jalvavia.tvmanager.service.ChannelUpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Settings, hidden categories, user info and the channel update service. */
public class SettingsTest extends AppTestBase {
    private MainActivity activity;

    private MainActivity launch() {
        AtomicReference<MainActivity> ref = new AtomicReference<>();
        ActivityScenario.launch(MainActivity.class).onActivity(ref::set);
        activity = ref.get();
        return activity;
    }

    @Test
    public void theAppStartsTheChannelUpdateAndThePortalRecordsIt() throws Exception {
        launch();
        // the host runs the service the app's start asked for, once the device has logged in to the portal
        Intent started = shadowOf(ApplicationProvider.<Application>getApplicationContext()).getNextStartedService();
        assertEquals(ChannelUpdateService.class.getName(), started.getComponent().getClassName());
        waitFor(() -> !activity.deviceRepository.deviceAuthInterceptor.getToken().isEmpty());
        ServiceController<ChannelUpdateService> service = Robolectric.buildService(ChannelUpdateService.class, started).create().startCommand(0, 1);
        waitFor(() -> server.channelUpdates().equals(List.of("1")));
        service.destroy();
    }
}
