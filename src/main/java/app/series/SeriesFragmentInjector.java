/*
 * A single no-argument, void method for implementers to provide.
 */
package app.series;

public interface SeriesFragmentInjector {
    /**
     * Takes and returns nothing, so any work happens inside the implementer.
     */
    void injectSeriesFragment();
}
