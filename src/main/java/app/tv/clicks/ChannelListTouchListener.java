/*
 * Feeds every touch on the channel list to a GestureDetector while letting the list handle the
 * same touch itself, so scrolling and clicks keep working alongside gesture detection.
 */
package app.tv.clicks;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalvavia.mytv.ui.tv.TvFragment;

import checks.ArgumentCheckKt;

/**
 * Passes touch events to the channel list gesture detector without consuming them.
 */
public final class ChannelListTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public ChannelListTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector channelListGestureListener = this.gestureDetector;
        ArgumentCheckKt.checkParameter("$channelListGestureListener", channelListGestureListener);
        channelListGestureListener.onTouchEvent(motionEvent);
        // Returning false tells Android the event was not consumed, so the list's normal touch
        // handling still runs after the detector sees it.
        return false;
    }
}
