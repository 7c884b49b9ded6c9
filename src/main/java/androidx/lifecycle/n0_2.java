package androidx.lifecycle;

/** R8 name of ViewModelProvider, for its Factory. */
public final class n0_2 {
    public interface b_2 extends ViewModelProvider.Factory {
    }
}
