package app.ui.callbacks;

/**
 * Callback with no arguments, invoked when the listener should reload its content.
 */
public interface RefreshCallback {

    void onRefresh();
}
