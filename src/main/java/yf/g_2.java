package yf;

import kotlin.text.StringsKt;

/** R8-merged class of kotlin.text.StringsKt: the member the app calls. */
public final class g_2 {
    /** StringsKt.replace(String, String, String, boolean). */
    public static String o0(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
