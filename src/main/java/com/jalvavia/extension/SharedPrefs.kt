package com.jalvavia.extension

import android.content.Context
import android.content.SharedPreferences

/** The non-receiver forms of SharedPrefExtension.kt's functions. */
fun getSharedPrefs(context: Context): SharedPreferences = context.getSharedPrefs()
