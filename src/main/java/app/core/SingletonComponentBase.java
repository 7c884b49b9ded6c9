package app.core;

/**
 * Implementing ApplicationInjection lets the cast in BaseApplication.onCreate succeed for
 * subclasses.
 */
public abstract class SingletonComponentBase implements ApplicationInjection,
        je.a_2.a_3, dagger.hilt.android.internal.managers.c.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2,
        oe.a_2 {
}
