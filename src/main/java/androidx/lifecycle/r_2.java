package androidx.lifecycle;

/** LifecycleOwner under its R8 name, as the generated bindings' setLifecycleOwner override (o) takes it. */
public interface r_2 extends LifecycleOwner {
}
