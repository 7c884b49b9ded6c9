package com.jalvavia.mytv.ui.recyleview

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Turns touches into the live TV screen's gestures: a fling of at least 100 px at 100 px/s or
 * faster along its main axis is a swipe; taps, double taps and context clicks pass on. Every
 * action not given does nothing.
 */
class SwipeGestureListener(
    private val onSwipeRight: () -> Unit = {},
    private val onSwipeLeft: () -> Unit = {},
    private val onSwipeUp: () -> Unit = {},
    private val onSwipeDown: () -> Unit = {},
    private val onSingleTap: () -> Unit = {},
    private val onDoubleTap: () -> Unit = {},
    private val onContextClick: () -> Unit = {},
) : GestureDetector.SimpleOnGestureListener() {
    private val minDistance = 100
    private val minVelocity = 100

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) return false
        val diffX = e2.x - e1.x
        val diffY = e2.y - e1.y
        if (abs(diffX) > abs(diffY)) {
            if (abs(diffX) > minDistance && abs(velocityX) > minVelocity) {
                if (diffX > 0f) onSwipeRight() else onSwipeLeft()
                return true
            }
        } else if (abs(diffY) > minDistance && abs(velocityY) > minVelocity) {
            if (diffY > 0f) onSwipeDown() else onSwipeUp()
            return true
        }
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        onSingleTap()
        return true
    }

    override fun onContextClick(e: MotionEvent): Boolean {
        onContextClick()
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        onDoubleTap()
        return super.onDoubleTapEvent(e)
    }
}
