/*
 * Shrinks a text view's height from a given starting value to zero over the animation's run, then
 * hides it. Each frame writes a new layout height and requests a layout pass, so the parent's
 * bounds change along with it.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import rf.f_2;

public final class CollapseAnimation extends Animation {

    public final View view;
    public final int height;

    public CollapseAnimation(TextView textView, int height) {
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
        // On the final frame the view is set to GONE instead of being given height 0, so it takes
        // no layout space afterwards.
        if (interpolatedTime == 1.0f) {
            this.view.setVisibility(View.GONE);
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        // The height is what remains of the start value. For example, height 200 at time 0.25
        // gives 200 - 50 = 150.
        layoutParams.height = this.height - ((int) (this.height * interpolatedTime));
        this.view.requestLayout();
    }
}
