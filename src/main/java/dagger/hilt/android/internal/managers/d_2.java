package dagger.hilt.android.internal.managers;

/** R8 name of Hilt's (final) ApplicationComponentManager: {@code a()} is generatedComponent(). */
public final class d_2 {
    private final ApplicationComponentManager manager;

    public d_2(e_2 supplier) {
        this.manager = new ApplicationComponentManager(supplier);
    }

    public Object a() {
        return manager.generatedComponent();
    }
}
