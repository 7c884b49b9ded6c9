/*
 * Abstract activity-scope Hilt component type that combines main-activity injection, an entry
 * point that yields the view-model factory inputs, and fragment-component building.
 */
package app.core;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements MainActivityInjection,
        le.a_2.a_3, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
