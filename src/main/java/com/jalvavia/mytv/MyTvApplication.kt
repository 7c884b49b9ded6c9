package com.jalvavia.mytv

import app.core.BaseApplication
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyTvApplication : BaseApplication()
