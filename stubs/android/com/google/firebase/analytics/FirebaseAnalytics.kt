/* Stand-in for Firebase Analytics: keeps the user id and logged events in memory, sends nothing. */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    var userId: String? = null
        private set
    val events = mutableListOf<Pair<String, Bundle?>>()

    fun setUserId(id: String?) {
        userId = id
    }

    fun logEvent(name: String, params: Bundle?) {
        events += name to params
    }

    companion object {
        internal val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
