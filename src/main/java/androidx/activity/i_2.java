package androidx.activity;

/** R8 name of OnBackPressedCallback. */
public abstract class i_2 extends OnBackPressedCallback {
    public i_2(boolean enabled) {
        super(enabled);
    }
}
