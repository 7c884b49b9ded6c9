package app.animation

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/** The fade a list plays when it is shown or hidden. */
class ShowHideAnimations(context: Context) {
    val showAnimation: Animation = AlphaAnimation(0f, 1f).apply { duration = DURATION }
    val hideAnimation: Animation = AlphaAnimation(1f, 0f).apply { duration = DURATION }

    private companion object {
        const val DURATION = 200L
    }
}
