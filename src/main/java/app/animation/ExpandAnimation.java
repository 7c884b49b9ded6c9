/*
 * Grows a text view from zero to a given height over the animation's run, writing the layout
 * height each frame and requesting a layout pass.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import rf.f_2;

public final class ExpandAnimation extends Animation {

    public final View view;
    public final int height;

    public ExpandAnimation(TextView textView, int height) {
        this.view = textView;
        this.height = height;
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        f_2.f("t", transformation);
        // Mid-run the height is the scaled target, so 200 at time 0.5 gives 100. The last frame
        // switches to WRAP_CONTENT, so the view ends at its natural size rather than at the fixed
        // number.
        this.view.getLayoutParams().height = (interpolatedTime == 1.0f) ? ViewGroup.LayoutParams.WRAP_CONTENT : ((int) (this.height * interpolatedTime));
        this.view.requestLayout();
    }
}
