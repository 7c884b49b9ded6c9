package androidx.fragment.app;

/** R8-merged class: a Hilt module instance (prefModule, encryptionModule) and app-wide statics. */
public final class p0_2 {
    /** The Stalker MAC prefix, read from the "stalkerPrefixId" preference at start. */
    public static String o0;

    /** CoroutineScope(context). */
    public static eg.d_2 n(kotlin.coroutines.CoroutineContext context) {
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }

    /** scope.cancel(). */
    public static void r(kotlinx.coroutines.CoroutineScope scope) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
    }

    /** A live stream's address; host carries the port when the server names one. */
    public static String T(String protocol, String host, String user, String pass, String streamId) {
        return protocol + "://" + host + "/live/" + user + "/" + pass + "/" + streamId + ".ts";
    }

    /** scope.launch(context, block), with the default start. */
    public static kotlinx.coroutines.Job W(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
                                           kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block,
                                           int defaults) {
        return kotlinx.coroutines.BuildersKt.launch(scope, context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }
}
