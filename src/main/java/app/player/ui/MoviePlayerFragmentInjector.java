/*
 * Declares one method that receives a MoviePlayerFragment for injection.
 */
package app.player.ui;

import com.jalvavia.mytv.ui.movie.player.MoviePlayerFragment;

public interface MoviePlayerFragmentInjector {
    void injectMoviePlayerFragment(MoviePlayerFragment moviePlayerFragment);
}
