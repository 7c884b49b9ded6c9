/*
 * One focus listener class whose kind, set at construction, picks the target it updates. Kind 0
 * sets a SmartListView's focus flag and calls its focusChanged callback, kind 1 restyles a profile
 * list item, kind 2 stores the focus in BaseMovieFragment.isMoviePanelOpen, and every other kind
 * stores it in BaseSeriesFragment.isDetailShown. target must have the class its kind expects, or
 * the cast throws ClassCastException on the first focus change.
 */
package com.jalvavia.customview.smartlistview;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.fragment.app.p0_2;

import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.ui.movie.BaseMovieFragment;
import com.jalvavia.mytv.ui.series.BaseSeriesFragment;

import profiles.ProfileAdapter;

import rf.f_2;

/**
 * Focus listener shared by several views; the kind selects how the target reacts.
 */
public final class SmartListFocusListener implements View.OnFocusChangeListener {

    public final int kind;

    public final Object target;

    public SmartListFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                SmartListView smartListView = (SmartListView) obj;
                f_2.f("this$0", smartListView);
                // The flag changes before focusChanged is called.
                smartListView.setHasFocus(focused);
                // The callback is optional; when none is set only the flag changes.
                kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> focusCallback = smartListView.getFocusChanged();
                if (focusCallback != null) {
                    focusCallback.invoke(focused);
                }
                return;
            case 1:
                ProfileAdapter.ProfileViewHolder profileViewHolder = (ProfileAdapter.ProfileViewHolder) obj;
                f_2.f("$holder", profileViewHolder);
                ViewPropertyAnimator animator;
                float scale;
                // A focused item gets the active background and binding.d scales to 1.1, so an
                // item 100 pixels wide is drawn 110 wide; on focus loss the plain background and
                // scale 1.0 return.
                if (focused) {
                    profileViewHolder.binding.backgroundView.setBackgroundResource(R.drawable.profile_active_background);
                    animator = profileViewHolder.binding.d.animate();
                    scale = 1.1f;
                } else {
                    profileViewHolder.binding.backgroundView.setBackgroundResource(R.drawable.profile_background);
                    animator = profileViewHolder.binding.d.animate();
                    scale = 1.0f;
                }
                animator.scaleX(scale);
                animator.scaleY(scale);
                animator.setDuration(200L);
                // withLayer draws through a hardware layer for the 200 ms animation, while the
                // selected state changes at once rather than when the animation ends.
                animator.withLayer();
                animator.start();
                profileViewHolder.binding.d.setSelected(focused);
                return;
            case 2:
                BaseMovieFragment baseMovieFragment = (BaseMovieFragment) obj;
                f_2.f("this$0", baseMovieFragment);
                baseMovieFragment.isMoviePanelOpen = focused;
                return;
            default:
                BaseSeriesFragment baseSeriesFragment = (BaseSeriesFragment) obj;
                f_2.f("this$0", baseSeriesFragment);
                baseSeriesFragment.isDetailShown = focused;
                return;
        }
    }
}
