package com.jalvavia.mytv.ui.series.season;

/** Implemented by the fragment component that injects SeasonFragment. */
public interface SeasonFragmentInjector {
    void injectSeasonFragment(SeasonFragment fragment);
}
