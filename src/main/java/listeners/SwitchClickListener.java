package listeners;

import android.view.View;

import com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment;

/** A click action chosen by kind; kind 7 opens the movie MediaPlayer screen's subtitle picker. */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            ((MovieAndroidPlayerFragment) target).initSubtitles();
        }
    }
}
