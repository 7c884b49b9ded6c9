/*
 * Wraps the app's shared preferences for its callers.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.jalvavia.extension.getSharedPrefs

/** The app's preferences file. */
class AppPreferences(context: Context) {
    /**
     * Fetched once, when the wrapper is built.
     */
    val preferences: SharedPreferences = context.getSharedPrefs()
}
