/*
 * Wraps any ViewModelProvider factory in the b_2 interface, returning the factory unchanged if it
 * already is one.
 */
package androidx.lifecycle;

/** R8 name of ViewModelProvider, for its Factory. */
public final class n0_2 {
    public interface b_2 extends ViewModelProvider.Factory {
    }

    /** A factory as a b_2. */
    public static b_2 b(ViewModelProvider.Factory factory) {
        if (factory instanceof b_2) return (b_2) factory;
        // Both create overloads delegate to the wrapped factory, so the wrapper adds no behaviour,
        // with extras passed through as given.
        return new b_2() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return factory.create(modelClass);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}
