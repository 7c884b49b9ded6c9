package com.jalvavia.mytv.ui.login.viewmodel

/** The login screens' name for the one profile view model. */
typealias ProfileVM = com.jalvavia.tvmanager.viewmodel.ProfileVM
