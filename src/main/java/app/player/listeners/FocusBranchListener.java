/*
 * Acts as a single focus-change listener whose behaviour is chosen by kind. Kinds 0 to 4 all make
 * the same b_2.n call with the target as a ProfileClickCallback. Any other kind treats the target
 * as a BaseMovieFragment and copies the focus state into its isCategoryPanelOpen flag. The
 * target's runtime type must match the kind; otherwise the cast throws ClassCastException.
 */
package app.player.listeners;

import android.view.View;

import com.jalvavia.mytv.ui.movie.BaseMovieFragment;

import checks.ArgumentCheckKt;
import functions.ProfileClickCallback;

public final class FocusBranchListener implements View.OnFocusChangeListener {
    public final int kind;

    public final Object target;

    public FocusBranchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                android.support.v4.media.b_2.n("$tmp0", (ProfileClickCallback) this.target, hasFocus, v);
                break;
            }
            case 1: {
                android.support.v4.media.b_2.n("$tmp0", (ProfileClickCallback) this.target, hasFocus, v);
                break;
            }
            case 2: {
                android.support.v4.media.b_2.n("$tmp0", (ProfileClickCallback) this.target, hasFocus, v);
                break;
            }
            case 3: {
                android.support.v4.media.b_2.n("$tmp0", (ProfileClickCallback) this.target, hasFocus, v);
                break;
            }
            case 4: {
                android.support.v4.media.b_2.n("$tmp0", (ProfileClickCallback) this.target, hasFocus, v);
                break;
            }
            // Reached for any kind outside 0 to 4, for example 5 or -1. Gaining focus sets
            // isCategoryPanelOpen to true and losing it sets it to false.
            default: {
                BaseMovieFragment fragment = (BaseMovieFragment) this.target;
                ArgumentCheckKt.checkParameter("this$0", fragment);
                fragment.isCategoryPanelOpen = hasFocus;
            }
        }
    }
}
