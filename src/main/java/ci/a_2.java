package ci;

import timber.log.Timber;

/** R8 name of timber.log.Timber: e() treeCount, d(message) debug, c(message) error. */
public final class a_2 {
    public static int e() {
        return Timber.treeCount();
    }

    public static void d(String message) {
        Timber.d(message);
    }

    /** Timber.d of the message and its argument. */
    public static void b(String message, Object arg) {
        Timber.d(arg == null ? message : message + " " + arg);
    }

    public static void c(Object message) {
        if (message instanceof Throwable) Timber.e((Throwable) message);
        else Timber.e(String.valueOf(message));
    }
}
