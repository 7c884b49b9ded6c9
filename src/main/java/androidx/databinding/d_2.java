package androidx.databinding;

/** R8 name of DataBindingComponent, as the hand-decompiled bindings take it. */
public interface d_2 extends DataBindingComponent {
}
