/*
 * Declares one method that receives a MovieAndroidPlayerFragment for injection.
 */
package app.player.ui;

import com.jalvavia.mytv.ui.movie.player.MovieAndroidPlayerFragment;

public interface MovieAndroidPlayerFragmentInjector {
    void injectMovieAndroidPlayerFragment(MovieAndroidPlayerFragment movieAndroidPlayerFragment);
}
