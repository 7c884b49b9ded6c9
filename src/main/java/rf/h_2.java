package rf;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

/** R8 name of kotlin.jvm.internal.Reflection. */
public final class h_2 {
    public static KType b(Class<?> type) {
        return Reflection.typeOf(type);
    }
}
