package app.animation;

import com.jalvavia.mytv.ui.tv.epg.EpgPlayerFragment;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface EpgPlayerListener {
    void onPlayerReady(EpgPlayerFragment fragment);
}
