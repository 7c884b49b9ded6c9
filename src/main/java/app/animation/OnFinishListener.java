package app.animation;

import com.jalvavia.mytv.ui.tv.epg.EpgFragment;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface OnFinishListener {
    void onFinished();

    /** EpgFragment's injector call under its generated name. */
    default void injectEpgFragment(EpgFragment fragment) {
        onFinished();
    }
}
