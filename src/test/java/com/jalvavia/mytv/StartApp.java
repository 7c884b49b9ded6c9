/*
 * Launches MainActivity in an ActivityScenario, lets the app run for a span taken from the
 * mytv.start.millis system property, then prints each window root that WindowManagerGlobal knows,
 * with the visible text under it and the id of its focused view; the scenario closes when printing
 * ends.
 */
package com.jalvavia.mytv;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.core.app.ActivityScenario;

import org.junit.Test;

/**
 * The app's start under Robolectric (its host here), with the stand-in server: launches
 * MainActivity and prints what each window shows. Run by the README's start command only.
 */
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        try (ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class)) {
            // Long.getLong gives 3000 when the property is unset or not a number, so
            // -Dmytv.start.millis=10000 stretches the wait to ten seconds.
            idleFor(Long.getLong("mytv.start.millis", 3000));
            System.out.println("== the screen, by window ==");
            WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
            for (String name : windows.getViewRootNames()) {
                View root = windows.getRootView(name);
                System.out.println("window " + name);
                print(root);
                View focused = root.findFocus();
                System.out.println("  focused: " + (focused == null ? "none" : root.getResources().getResourceEntryName(focused.getId())));
            }
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped with its whole subtree, so the children of a
        // hidden group never print.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            // An empty text falls back to the hint, so an empty input still prints what it asks
            // for; a view with neither prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + id + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
