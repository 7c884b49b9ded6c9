/*
 * Shows the player controls layout on every one-second tick and hides it when the countdown
 * finishes. Each tick refreshes progress first, and any exception from that refresh is reported,
 * not thrown, so the layout is still shown. For example, a 3000 ms timer shows the layout about
 * three times and then hides it.
 */
package app.player.listeners;

import android.os.CountDownTimer;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;
import checks.ArgumentCheckKt;
import com.jalvavia.mytv.player.AndroidPlayerControls;
import logging.AppLog;

public final class PlaybackCountdownTimer
extends CountDownTimer {
	public final AndroidPlayerControls player;

	public PlaybackCountdownTimer(AndroidPlayerControls androidPlayerControls, long millisInFuture) {
		super(millisInFuture, 1000L);
		this.player = androidPlayerControls;
	}

	@Override
	public void onFinish() {
		ConstraintLayout constraintLayout = this.player.binding.layout;
		ArgumentCheckKt.checkExpression("binding.layout", constraintLayout);
		ViewUtils.hide(constraintLayout);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Catching here keeps a progress error from ending the tick before show() runs.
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
