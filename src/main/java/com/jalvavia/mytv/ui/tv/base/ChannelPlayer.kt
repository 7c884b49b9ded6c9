/*
 * Resolves a channel's play link through the channel view model, marks its position as selected in
 * the adapter, then builds a media item and starts playback by its type.
 */
package com.jalvavia.mytv.ui.tv.base

import app.model.channel.ModernChannel
import timber.log.Timber

suspend fun BaseSagaTvFragment.playChannel(
    channel: ModernChannel,
    channelPosition: Int
) {
    // Throws if the channel's cmd is null.
    val playerLink = channelVM().getPlayLink(
        navArgs().portalUrl,
        channel.channel.cmd!!,
        newStalkerPath,
        channel.channel
    )

    // The message string is only built when a Timber tree is planted.
    if (Timber.treeCount > 0) {
        Timber.d("FUCK JANE -> $playerLink")
    }

    channelAdapter().selectedPosition = channelPosition

    val media = channelVM().createMediaItem(
        playerLink, channelVM().mediaItemType
    )
    // Ordinal 0 goes through the HLS factory on the ExoPlayer and 1 through the player's own play;
    // any other ordinal plays nothing.
    when (media.type.ordinal) {
        0 -> {
            // Plays the item as an HLS stream.
            val player = smartPlayer()
            val source = player.hlsFactory.createMediaSource(media.mediaItem)
            player.exoPlayer?.setMediaSource(source)
            player.exoPlayer?.prepare()
            player.exoPlayer?.play()
        }

        1 -> {
            smartPlayer().play(media.mediaItem)
        }
    }
}
