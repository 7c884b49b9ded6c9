package app.series;

/**
 * The series screen's injector (a single no-argument method); FeatureBase lists it among its interfaces.
 */
public interface Refreshable {
    void injectSeriesFragment();
}
