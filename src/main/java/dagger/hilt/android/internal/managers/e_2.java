package dagger.hilt.android.internal.managers;

/** R8 name of Hilt's ComponentSupplier: {@code a()} is get(). */
public interface e_2 extends ComponentSupplier {
    Object a();

    @Override
    default Object get() {
        return a();
    }
}
