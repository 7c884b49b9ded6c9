package oe;

import dagger.hilt.internal.GeneratedComponentManager;

/** R8 name of Hilt's GeneratedComponentManager: {@code a()} is generatedComponent(). */
public interface b_2 extends GeneratedComponentManager<Object> {
    Object a();

    @Override
    default Object generatedComponent() {
        return a();
    }
}
