package r9;

/** R8-merged Hilt module class; the hand-written AppComponent provides the bindings itself. */
public final class b_2 {
    /** Preconditions.checkState. */
    public static void U(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** CollectionsKt.throwIndexOverflow: an index counted past Integer.MAX_VALUE. */
    public static void h0() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
