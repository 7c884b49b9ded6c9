package adapters;

import android.widget.TextView;

/** The binding adapters the hand-written bindings call. */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Sets the text only when it changed, as the data binding text adapter does. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0) || (text != null && text.toString().contentEquals(old))) return;
        view.setText(text);
    }
}
