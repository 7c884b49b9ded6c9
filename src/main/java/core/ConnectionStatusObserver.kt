package core

import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.util.ViewUtils
import com.jalvavia.mytv.service.broadcast.NetworkStatus

/**
 * Kind 0 of app.core.DispatchingObserver, which cannot compile before the series player it also
 * serves: disconnected shows the icon and text blinking, connected hides them. Once
 * DispatchingObserver compiles, this becomes a typealias to it.
 */
class ConnectionStatusObserver(
    kind: Int,
    private val icon: ImageView?,
    private val text: TextView?,
    private val animation: Animation?
) : Observer<NetworkStatus> {
    override fun onChanged(value: NetworkStatus) {
        if (value is NetworkStatus.Connected) {
            icon!!.clearAnimation()
            text!!.clearAnimation()
            ViewUtils.hide(icon)
            ViewUtils.hide(text)
        } else if (value == NetworkStatus.Disconnected.INSTANCE) {
            ViewUtils.show(icon!!)
            ViewUtils.show(text!!)
            icon.startAnimation(animation)
            text.startAnimation(animation)
        }
    }
}
