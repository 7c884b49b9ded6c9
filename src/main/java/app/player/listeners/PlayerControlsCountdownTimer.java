/*
 * Keeps the player's layout visible while the countdown runs, and hides it on finish. Every 1000
 * ms the tick updates the time bar, reports any exception from that update instead of rethrowing
 * it, and then shows the layout. onFinish hides the same layout, so the controls disappear once
 * millisInFuture has passed.
 */
package app.player.listeners;

import android.os.CountDownTimer;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;
import checks.ArgumentCheckKt;
import com.jalvavia.mytv.player.ExoPlayerControls;
import logging.AppLog;

public final class PlayerControlsCountdownTimer
extends CountDownTimer {
    public final ExoPlayerControls player;

    public PlayerControlsCountdownTimer(ExoPlayerControls exoPlayerControls, long millisInFuture) {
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
        // If the time bar update throws, the error is reported and the tick still goes on to show
        // the layout.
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
