package com.jalvavia.mytv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;

import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.service.ChannelUpdateService;

import app.util.ViewUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Settings, hidden categories, user info and the channel update service. */
public class SettingsTest extends AppTestBase {
    private static final String TV_SCREEN = "com.jalvavia.mytv.ui.tv.TvFragment";
    private MainActivity activity;

    private MainActivity launch() {
        AtomicReference<MainActivity> ref = new AtomicReference<>();
        ActivityScenario.launch(MainActivity.class).onActivity(ref::set);
        activity = ref.get();
        return activity;
    }

    private NavController nav() {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    /** A view of the screen shown, dialogs included. */
    private <T extends View> T view(int id) {
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(id) != null) return f.getView().findViewById(id);
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Logs in with the stand-in's code as the app does, up to the TV screen (a later issue's; a blank
     * fragment stands in its place until then).
     */
    private void loginWithCode() throws Exception {
        ApplicationProvider.<Application>getApplicationContext().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity created, Bundle state) {
                ((MainActivity) created).getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
                    @Override
                    public Fragment instantiate(ClassLoader classLoader, String className) {
                        return TV_SCREEN.equals(className) ? new Fragment() : super.instantiate(classLoader, className);
                    }
                });
            }
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        launch();
        waitFor(() -> view(R.id.connection_name_text) != null && ((EditText) view(R.id.connection_name_text)).length() > 0);
        ((EditText) view(R.id.connection_code_text)).setText("123456");
        view(R.id.submit).performClick();
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.tvFragment);
    }

    @Test
    public void userInfoShowsTheCodeAccountsDatesTheMacAndTheCode() throws Exception {
        loginWithCode();
        nav().navigate(R.id.userInfoFragment);
        waitFor(() -> view(R.id.tv_code) != null);
        assertEquals("Start Date: " + ViewUtils.formatEpochDate("1767225600"), text(R.id.tv_start_date));
        assertEquals("Expire Date: " + ViewUtils.formatEpochDate("1798761600"), text(R.id.tv_expire_date));
        assertEquals("MAC: " + activity.deviceInfo.mac, text(R.id.tv_mac));
        assertEquals("Code: 123456", text(R.id.tv_code));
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
