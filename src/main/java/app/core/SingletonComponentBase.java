/*
 * Abstract singleton-scope component type that combines application injection with the entry
 * points Hilt uses for the fragment-context flag and for building activity-retained and service
 * components.
 */
package app.core;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ActivityRetainedEntryPoints;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class SingletonComponentBase implements ApplicationInjection,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, ActivityRetainedEntryPoints.ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent {
}
