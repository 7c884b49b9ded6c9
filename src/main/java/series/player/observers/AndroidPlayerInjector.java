/*
 * Single-method contract for injecting into a SeriesAndroidPlayerFragment instance.
 */
package series.player.observers;

import com.jalvavia.mytv.ui.series.player.SeriesAndroidPlayerFragment;

public interface AndroidPlayerInjector {
    void inject(SeriesAndroidPlayerFragment fragment);
}
