package androidx.lifecycle;

/** R8 name of MutableLiveData: {@code d()} getValue, {@code j}/{@code k} setValue, {@code e} observe. */
public class z_2<T> extends MutableLiveData<T> {
    public z_2() {
    }

    /** With a first value. */
    public z_2(T value) {
        super(value);
    }

    public T d() {
        return getValue();
    }

    public void j(T value) {
        setValue(value);
    }

    public void k(T value) {
        setValue(value);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
