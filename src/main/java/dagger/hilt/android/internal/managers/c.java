package dagger.hilt.android.internal.managers;

/** R8 name of Hilt's ActivityRetainedComponentManager, for its entry points. */
public final class c {
    public interface a_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
    }

    public interface c_2 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
    }
}
