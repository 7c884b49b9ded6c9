package dagger.hilt.android.internal.managers;

/**
 * The entry points of Hilt's ActivityRetainedComponentManager, which is not public: the app's
 * components implement them under these public names.
 */
public final class ActivityRetainedEntryPoints {
    public interface ActivityRetainedComponentBuilderEntryPoint extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
    }

    public interface ActivityRetainedLifecycleEntryPoint extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
    }
}
