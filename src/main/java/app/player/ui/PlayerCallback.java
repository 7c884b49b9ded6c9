/*
 * Single no-argument callback, onDone, that reports completion to its implementer.
 */
package app.player.ui;

public interface PlayerCallback {
    void onDone();
}
