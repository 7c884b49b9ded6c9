/*
 * Four player commands: show or hide controls, pause or resume playback.
 */
package app.player.controls;

public interface PlayerControls {
    void hideControls();

    void pausePlayback();

    void resumePlayback();

    void showControls();
}
