package com.jalvavia.mytv.ui.tv.viewmodel

/** How the live TV player opens a channel's stream. */
object TvUseCase {
    enum class MediaItemType { HLS, PROGRESSIVE }
}
