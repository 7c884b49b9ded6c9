package rf;

import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

/** R8 name of kotlin.jvm.internal.TypeIntrinsics. */
public final class j_2 {
    public static List b(Object list) {
        return TypeIntrinsics.asMutableList(list);
    }
}
