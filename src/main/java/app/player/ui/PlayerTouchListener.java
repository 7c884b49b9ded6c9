/*
 * Handles any touch on the player view. If the fragment's controller reports the controls as
 * visible, it cancels the hide timer; otherwise it shows the controls.
 */
package app.player.ui;

import android.view.MotionEvent;
import android.view.View;

import com.jalvavia.mytv.ui.movie.player.BaseMoviePlayerFragment;

public final class PlayerTouchListener implements View.OnTouchListener {
    public final BaseMoviePlayerFragment fragment;

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        BaseMoviePlayerFragment moviePlayerFragment = this.fragment;
        if (moviePlayerFragment.getPlayerController().isControlsVisible()) {
            moviePlayerFragment.getPlayerController().cancelHideTimer();
        } else {
            moviePlayerFragment.getPlayerController().showControls();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public PlayerTouchListener(BaseMoviePlayerFragment baseMoviePlayerFragment) {
        this.fragment = baseMoviePlayerFragment;
    }
}
