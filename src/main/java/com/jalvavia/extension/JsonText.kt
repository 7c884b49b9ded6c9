package com.jalvavia.extension

import kotlinx.serialization.decodeFromString

/** Reads this text as the app's JSON of a T. */
inline fun <reified T> String.json(): T = json.decodeFromString(this)
