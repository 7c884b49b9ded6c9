package androidx.fragment.app;

/** R8-merged class: a Hilt module instance (prefModule, encryptionModule) and app-wide statics. */
public final class p0_2 {
    /** The Stalker MAC prefix, read from the "stalkerPrefixId" preference at start. */
    public static String o0;
}
