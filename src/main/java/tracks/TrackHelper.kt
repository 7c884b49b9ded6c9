package tracks

import player.tracks.AndroidPlayerTrack

/** Picks a player's tracks of one MediaPlayer.TrackInfo type (2 audio, 3 timed text). */
object TrackHelper {
    @JvmStatic
    fun filterByType(type: Int, tracks: List<AndroidPlayerTrack>): ArrayList<AndroidPlayerTrack> =
        tracks.filterTo(ArrayList()) { it.trackInfo?.trackType == type }
}
