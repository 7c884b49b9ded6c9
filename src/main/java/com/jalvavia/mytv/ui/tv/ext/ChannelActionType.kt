package com.jalvavia.mytv.ui.tv.ext

/** What was done to a channel, told to the live TV screen (see tvaction.sendChannelAction). */
enum class ChannelActionType { LOCK_CHANNEL, UNLOCK_CHANNEL, FAV_CHANNEL }
