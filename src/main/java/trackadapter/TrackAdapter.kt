package trackadapter

import android.content.Context
import app.adapter.BindingAdapter
import binding.ItemTrackBinding
import com.google.android.exoplayer2.Tracks
import com.jalvavia.mytv.formula_mobile.mobile.R
import player.tracks.AndroidPlayerTrack

/**
 * The rows of a player's track picker: MediaPlayer tracks (AndroidPlayerTrack) or ExoPlayer track
 * groups, each shown by its language (its label or position when it has none).
 */
class TrackAdapter(context: Context, tracks: List<Any>) :
    BindingAdapter<Any, ItemTrackBinding>(context, R.layout.item_track, R.drawable.category_selected, true, tracks) {

    override fun bindItem(position: Int) {
        binding?.trackName?.text = when (val track = getItem(position)) {
            is AndroidPlayerTrack -> track.trackInfo?.language?.takeUnless { it.isEmpty() || it == "und" }
                ?: "${track.position}"
            is Tracks.Group -> track.getTrackFormat(0).let { it.label ?: it.language ?: "${position + 1}" }
            else -> track.toString()
        }
    }
}
