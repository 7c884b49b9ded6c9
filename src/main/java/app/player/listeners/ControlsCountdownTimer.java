/*
 * Keeps the player controls layout visible while a countdown runs, and hides it when the countdown
 * ends. The timer fires once a second. Each tick first refreshes the player's progress, then shows
 * the layout. onFinish hides the same layout. For example, 5000 ms gives about five ticks and then
 * the hide.
 */
package app.player.listeners;

import android.os.CountDownTimer;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;
import checks.ArgumentCheckKt;
import com.jalvavia.mytv.player.AndroidPlayerControls;
import logging.AppLog;

public final class ControlsCountdownTimer
extends CountDownTimer {
    public final AndroidPlayerControls player;

    public ControlsCountdownTimer(AndroidPlayerControls player, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.player = player;
    }

    @Override
    public void onFinish() {
        ConstraintLayout constraintLayout = this.player.binding.layout;
        ArgumentCheckKt.checkExpression("binding.layout", constraintLayout);
        ViewUtils.hide(constraintLayout);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The progress refresh is wrapped so that a failure is reported rather than thrown. This
        // means show() below still runs on every tick.
        try {
            this.player.updateProgress();
        }
        catch (Exception exception) {
            AppLog.report(exception);
        }
        ConstraintLayout constraintLayout = this.player.binding.layout;
        ArgumentCheckKt.checkExpression("binding.layout", constraintLayout);
        ViewUtils.show(constraintLayout);
    }
}
