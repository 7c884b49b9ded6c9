package app.core;

/**
 * Abstract base combining the activity-level component interfaces, including
 * MainActivityInjection.
 */
public abstract class ActivityComponentBase implements MainActivityInjection,
        le.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, oe.a_2 {
}
