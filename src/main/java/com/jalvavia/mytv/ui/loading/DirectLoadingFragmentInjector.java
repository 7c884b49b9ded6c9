package com.jalvavia.mytv.ui.loading;

/**
 * Injector with no arguments, called by Hilt_DirectLoadingFragment on the fragment component at attach.
 */
public interface DirectLoadingFragmentInjector {

    void injectDirectLoadingFragment();
}
