/*
 * Hilt application class: on process start it starts the channel update service, then loads the
 * ThreeTen time zone data.
 */
package com.jalvavia.mytv

import android.content.Intent
import app.core.BaseApplication
import com.jalvavia.tvmanager.service.ChannelUpdateService
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyTvApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        startService(Intent(this, ChannelUpdateService::class.java))
        // The time zone data the EPG's times need
        AndroidThreeTen.init(this)
    }
}
