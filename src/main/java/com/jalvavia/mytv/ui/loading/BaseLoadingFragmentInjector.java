package com.jalvavia.mytv.ui.loading;

/**
 * The loading base's injector: Hilt_BaseLoadingFragment calls it on the fragment component at attach.
 */
public interface BaseLoadingFragmentInjector {

    /**
     * Takes no arguments and returns nothing, so implementers supply any state they need
     * themselves.
     */
    void injectBaseLoadingFragment();
}
