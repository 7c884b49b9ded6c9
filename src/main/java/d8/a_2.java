package d8;

import dagger.hilt.EntryPoints;

/** R8-merged helper: {@code y(entryPoint, component)} is EntryPoints.get(component, entryPoint). */
public final class a_2 {
    public static <T> T y(Class<T> entryPoint, Object component) {
        return EntryPoints.get(component, entryPoint);
    }

    /** bundleOf(pairs). */
    public static android.os.Bundle g(kotlin.Pair<String, ?>[] pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }
}
