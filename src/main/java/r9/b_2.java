package r9;

/** R8-merged Hilt module class; the hand-written AppComponent provides the bindings itself. */
public final class b_2 {
    /** Preconditions.checkState. */
    public static void U(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
