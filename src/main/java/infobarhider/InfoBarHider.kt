package infobarhider

import android.os.Handler
import android.os.Looper
import android.view.View
import java.lang.ref.WeakReference

/** Shows the info bar and hides it again after a while. */
class InfoBarHider(view: View) {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val viewRef = WeakReference(view)

    companion object {
        const val SHOW_MILLIS = 5000L

        /** Shows the bar; a bar shown again stays its full time. */
        @JvmStatic
        fun show(hider: InfoBarHider) {
            hider.handler.removeCallbacksAndMessages(null)
            hider.viewRef.get()?.visibility = View.VISIBLE
            hider.handler.postDelayed({ hider.viewRef.get()?.visibility = View.GONE }, SHOW_MILLIS)
        }
    }
}
