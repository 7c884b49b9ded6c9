package dagger.hilt.android.internal.managers;

/** R8 name of Hilt's ServiceComponentManager, for its entry point. */
public final class g_2 {
    public interface a_2 extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    }
}
