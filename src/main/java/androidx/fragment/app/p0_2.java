package androidx.fragment.app;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** R8-merged class: a Hilt module instance (prefModule, encryptionModule) and app-wide statics. */
public final class p0_2 {
    /** The Stalker MAC prefix, read from the "stalkerPrefixId" preference at start. */
    public static String o0;

    /** CoroutineScope(context), as the eg.d_2 view BaseVM keeps. */
    public static eg.d_2 n(CoroutineContext context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }

    /** scope.cancel(). */
    public static void r(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}
