/*
 * Static helpers for view visibility, trimming text and turning epoch seconds into a
 * day-month-year date.
 */
package app.util;

import android.annotation.SuppressLint;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ViewUtils {

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // GONE, unlike INVISIBLE, also frees the view's space in the layout.
        view.setVisibility(View.GONE);
    }

    /** The text as typed, without the blanks around it (credentials read back from a server). */
    public static String sanitize(String text) {
        return text.trim();
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatEpochDate(String epochSeconds) {
        try {
            long epoch = Long.parseLong(epochSeconds);
            // Seconds become milliseconds: 86400 gives 02-01-1970 in UTC, though the format uses
            // the device's default zone; text that is not a whole number, or null, returns an
            // empty string.
            Date date = new Date(epoch * 1000L);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }
}
