/*
 * Fetches a play link for the chosen channel, marks its row as selected, then plays the link,
 * requesting stream info first for irregular media.
 */
package com.jalvavia.mytv.ui.tv

import app.model.channel.ModernChannel

suspend fun BaseTvFragment.onClickChannelPlay(channel: ModernChannel, position: Int) {
    val link = getChannelVM().getPlayLink(url, channel.channel.name!!, newPath, channel.channel)
    getChannelAdapter().setSelectedPosition(position)
    // Any other media type starts no playback.
    when(getChannelVM().createMediaItem(link, getChannelVM().mediaItemType).type){
        MediaType.Regular -> smartExoPlayer.playMedia(link)
        MediaType.Irregular -> {
            smartExoPlayer.streamInfo(link)
            smartExoPlayer.playMedia(link)
        }
        else -> {}
    }

}
