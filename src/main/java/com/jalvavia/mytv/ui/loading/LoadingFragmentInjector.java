package com.jalvavia.mytv.ui.loading;

/**
 * Receives the loading fragment to inject, so the fragment component can set its fields.
 */
public interface LoadingFragmentInjector {

    void injectLoadingFragment(LoadingFragment fragment);
}
