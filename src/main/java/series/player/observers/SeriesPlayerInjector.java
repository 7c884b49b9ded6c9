/*
 * Single-method contract for injecting into a SeriesPlayerFragment instance.
 */
package series.player.observers;

import com.jalvavia.mytv.ui.series.player.SeriesPlayerFragment;

public interface SeriesPlayerInjector {
    void inject(SeriesPlayerFragment fragment);
}
