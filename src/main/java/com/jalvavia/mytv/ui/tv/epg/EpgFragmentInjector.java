package com.jalvavia.mytv.ui.tv.epg;

/**
 * The EPG guide's injector: Hilt_EpgFragment hands its fragment to the fragment component.
 */
public interface EpgFragmentInjector {
    void injectEpgFragment(EpgFragment fragment);
}
