package com.jalvavia.mytv.ui.series.info;

/** Implemented by the fragment component that injects SeriesInfoFragment. */
public interface SeriesInfoInjector {
    void injectSeriesInfoFragment();
}
