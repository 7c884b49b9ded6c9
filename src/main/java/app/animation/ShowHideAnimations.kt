package app.animation

import android.content.Context
import android.view.animation.AlphaAnimation

/** The fades a list plays when it is shown or hidden. */
class ShowHideAnimations(context: Context) {
    val showAnimation = AlphaAnimation(0f, 1f).apply { duration = 200 }
    val hideAnimation = AlphaAnimation(1f, 0f).apply { duration = 200 }
}
