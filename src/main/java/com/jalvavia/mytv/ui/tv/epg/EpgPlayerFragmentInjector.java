package com.jalvavia.mytv.ui.tv.epg;

/**
 * The catch-up player's injector: Hilt_EpgPlayerFragment hands its fragment to the fragment component.
 */
public interface EpgPlayerFragmentInjector {
    void injectEpgPlayerFragment(EpgPlayerFragment fragment);
}
