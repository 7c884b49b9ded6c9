package app.animation;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface OnFinishListener {
    void onFinished();

    /** EpgFragment's injector call under its generated name. */
    default void injectEpgFragment() {
        onFinished();
    }
}
