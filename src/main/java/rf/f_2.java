/*
 * Short-named calls that forward to Kotlin's null and equality checks in Intrinsics.
 */
package rf;

import kotlin.jvm.internal.Intrinsics;

/** R8 name of kotlin.jvm.internal.Intrinsics. */
public final class f_2 {
    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Here and in f the name comes first and the value second, the reverse of Intrinsics' order.
     */
    public static void e(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(String parameter, Object value) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static int h(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static void l(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
