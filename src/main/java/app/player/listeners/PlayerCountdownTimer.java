/*
 * Counts down in one-second ticks. Each tick updates the player's time bar and then shows its
 * layout, and the finish hides that layout. A failed time bar update is reported instead of
 * thrown, so the layout is shown on every tick. For example, 4000 ms gives about four ticks and
 * then the hide.
 */
package app.player.listeners;

import android.os.CountDownTimer;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;
import checks.ArgumentCheckKt;
import com.jalvavia.mytv.player.ExoPlayerControls;
import logging.AppLog;

public final class PlayerCountdownTimer
extends CountDownTimer {
    public final ExoPlayerControls player;

    public PlayerCountdownTimer(ExoPlayerControls exoPlayerControls, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.player = exoPlayerControls;
    }

    @Override
    public void onFinish() {
        ConstraintLayout constraintLayout = this.player.binding.layout;
        ArgumentCheckKt.checkExpression("binding.layout", constraintLayout);
        ViewUtils.hide(constraintLayout);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The catch keeps a time bar failure from skipping the show() call that follows.
        try {
            this.player.updateTimeBar();
        }
        catch (Exception exception) {
            AppLog.report(exception);
        }
        ConstraintLayout constraintLayout = this.player.binding.layout;
        ArgumentCheckKt.checkExpression("binding.layout", constraintLayout);
        ViewUtils.show(constraintLayout);
    }
}
