package lc;

/** Implemented by the fragment component that injects SeriesInfoFragment. */
public interface SeriesInfoInjector {
    void injectSeriesInfoFragment();
}
