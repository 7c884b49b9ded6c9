package com.jalvavia.mytv

import android.content.Intent
import app.core.BaseApplication
import com.jalvavia.tvmanager.service.ChannelUpdateService
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyTvApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        startService(Intent(this, ChannelUpdateService::class.java))
    }
}
