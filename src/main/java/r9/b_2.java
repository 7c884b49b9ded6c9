package r9;

/** R8-merged Hilt module class; the hand-written AppComponent provides the bindings itself. */
public final class b_2 {
}
