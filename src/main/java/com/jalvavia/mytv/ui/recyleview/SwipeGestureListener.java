package com.jalvavia.mytv.ui.recyleview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import if_.j_2;

import qf.a_2;

import rf.f_2;

/**
 * Turns gestures into callbacks. For a fling, the axis with the larger travel picks the direction,
 * and a fling only counts if it passes both thresholds.
 */
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final a_2<j_2> onSwipeRight;
    public final a_2<j_2> onSwipeLeft;
    public final a_2<j_2> onSwipeUp;
    public final a_2<j_2> onSwipeDown;
    public final a_2<j_2> onSingleTap;
    public final a_2<j_2> onContextClick;
    public final a_2<j_2> onDoubleTap;
    public final int minDistance;
    public final int minVelocity;

    public SwipeGestureListener(a_2 onSwipeRight, a_2 onSwipeLeft, a_2 onSwipeUp,
                                a_2 onSwipeDown, a_2 onSingleTap, a_2 onDoubleTap, int defaultsMask) {
        // Each set bit in defaultsMask replaces the matching callback with its default.
        if ((defaultsMask & 1) != 0) {
            onSwipeRight = GestureListener$1.t;
        }
        if ((defaultsMask & 2) != 0) {
            onSwipeLeft = GestureListener$2.t;
        }
        if ((defaultsMask & 4) != 0) {
            onSwipeUp = GestureListener$3.t;
        }
        if ((defaultsMask & 8) != 0) {
            onSwipeDown = GestureListener$4.t;
        }
        if ((defaultsMask & 16) != 0) {
            onSingleTap = GestureListener$5.t;
        }
        // This callback has no constructor parameter. Its only source is the default, so it stays
        // null unless bit 32 is set.
        GestureListener$6 onContextClick;
        if ((defaultsMask & 32) != 0) {
            onContextClick = GestureListener$6.t;
        } else {
            onContextClick = null;
        }
        if ((defaultsMask & 64) != 0) {
            onDoubleTap = GestureListener$7.t;
        }

        f_2.f("onSwipeRight", onSwipeRight);
        f_2.f("onSwipeLeft", onSwipeLeft);
        f_2.f("onSwipeUp", onSwipeUp);
        f_2.f("onSwipeDown", onSwipeDown);
        f_2.f("onSingleTap", onSingleTap);
        f_2.f("onContextClick", onContextClick);
        f_2.f("onDoubleTap", onDoubleTap);
        this.onSwipeRight = onSwipeRight;
        this.onSwipeLeft = onSwipeLeft;
        this.onSwipeUp = onSwipeUp;
        this.onSwipeDown = onSwipeDown;
        this.onSingleTap = onSingleTap;
        this.onContextClick = onContextClick;
        this.onDoubleTap = onDoubleTap;
        // Both thresholds are fixed. Distance is in pixels as getX/getY report it, and velocity is
        // in pixels per second as GestureDetector reports it.
        this.minDistance = 100;
        this.minVelocity = 100;
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        f_2.f("e1", e1);
        f_2.f("e2", e2);
        float diffX = e2.getX() - e1.getX();
        float diffY = e2.getY() - e1.getY();
        boolean result = false;
        // Equal travel on both axes falls to the vertical branch. Example: dx=150, dy=-40 is
        // horizontal, and it is a right swipe if |velocityX| > 100.
        if (Math.abs(diffX) > Math.abs(diffY)) {
            // Both tests are strict, so a move of exactly 100 px or exactly 100 px/s is ignored.
            if (Math.abs(diffX) > this.minDistance && Math.abs(velocityX) > this.minVelocity) {
                if (diffX > 0.0F) {
                    this.onSwipeRight.d();
                } else {
                    this.onSwipeLeft.d();
                }

                result = true;
            }
        } else if (Math.abs(diffY) > this.minDistance && Math.abs(velocityY) > this.minVelocity) {
            if (diffY > 0.0F) {
                this.onSwipeDown.d();
            } else {
                this.onSwipeUp.d();
            }

            result = true;
        }

        // Returns false when no swipe was recognised, which leaves the fling unconsumed.
        return result;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        f_2.f("e", e);
        this.onSingleTap.d();
        return true;
    }

    @Override
    public boolean onContextClick(MotionEvent e) {
        f_2.f("e", e);
        this.onContextClick.d();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        f_2.f("e", e);
        this.onDoubleTap.d();
        // GestureDetector calls this for every event inside a double tap (down, moves, up), so
        // onDoubleTap can run more than once per double tap.
        return super.onDoubleTapEvent(e);
    }

}
