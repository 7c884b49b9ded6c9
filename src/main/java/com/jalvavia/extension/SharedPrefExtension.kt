/*
 * Holds the app's shared lenient JSON setup and opens one private preferences file, used here to
 * store the refresh flag.
 */
package com.jalvavia.extension

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.serialization.json.Json

val json = Json {
    ignoreUnknownKeys = true
    prettyPrint = true
    isLenient = true
}

fun Context.getSharedPrefs(): SharedPreferences =
    getSharedPreferences("iptv_shared_pref", Context.MODE_PRIVATE)

/**
 * The androidx edit block applies the change asynchronously, since its commit flag is left false.
 */
fun Context.setNeedRefresh(toggle: Boolean) = getSharedPrefs().edit {
    putBoolean("needRefresh", toggle)
}

/** The app's preferences, in the form Java callers use. */
fun sharedPreferences(context: Context): SharedPreferences = context.getSharedPrefs()
