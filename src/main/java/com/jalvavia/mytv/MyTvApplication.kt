package com.jalvavia.mytv

import app.core.BaseApplication
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyTvApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // The time zone data the EPG's times need
        AndroidThreeTen.init(this)
    }
}
