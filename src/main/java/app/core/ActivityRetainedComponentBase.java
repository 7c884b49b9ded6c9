/*
 * Abstract Hilt component type for the activity-retained scope that offers the builder entry point
 * for activity components and the retained-lifecycle entry point, with no members of its own.
 */
package app.core;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedEntryPoints;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedEntryPoints.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
