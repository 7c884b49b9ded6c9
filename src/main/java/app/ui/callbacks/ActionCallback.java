package app.ui.callbacks;

/**
 * A generic interface to handle actions that don't need any input data.
 */
public interface ActionCallback {

    /**
     * Takes no arguments and returns nothing, so implementers supply any state they need
     * themselves.
     */
    void onActionPerformed();
}
