package app.core;

/**
 * Abstract base that gathers component interfaces and declares no members.
 */
public abstract class ActivityRetainedComponentBase implements ie.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c.c_2, oe.a_2 {
}
