package app.tv.clicks;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalvavia.mytv.ui.tv.TvFragment;

import checks.ArgumentCheckKt;

/**
 * Passes touch events to the gesture detector and consumes them.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureListener = this.gestureDetector;
        ArgumentCheckKt.checkParameter("$gestureListener", gestureListener);
        gestureListener.onTouchEvent(motionEvent);
        // Returning true consumes every event, so the view's own onTouchEvent, and with it click
        // handling, never runs.
        return true;
    }
}
