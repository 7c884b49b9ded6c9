package listeners

import android.view.View
import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment

/** A click handler chosen by kind; kind 4 opens the series MediaPlayer screen's audio picker. */
class ViewClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            4 -> (target as SeriesAndroidPlayerFragment).initAudios()
        }
    }
}
