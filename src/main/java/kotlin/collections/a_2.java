package kotlin.collections;

/** The R8-merged ArraysKt helper, with the one member the players' prepared listeners call. */
public final class a_2 {
    private a_2() {
    }

    /** An array as a list (iterated by the callers). */
    public static <T> java.util.List<T> F0(T[] array) {
        return ArraysKt.asList(array);
    }
}
