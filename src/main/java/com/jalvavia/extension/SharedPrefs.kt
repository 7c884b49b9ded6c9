package com.jalvavia.extension

import android.content.Context
import android.content.SharedPreferences

/** The non-receiver forms of SharedPrefExtension.kt's functions. */
fun getSharedPrefs(context: Context): SharedPreferences = context.getSharedPrefs()

fun setNeedRefresh(context: Context, toggle: Boolean) = context.setNeedRefresh(toggle)

/** The app's Json under the name some callers use. */
val jsonFormat get() = json

/** The app's preferences under the name the live TV screen uses. */
fun Context.sharedPrefs(): SharedPreferences = getSharedPrefs()
