package app.adapters;

import android.widget.TextView;

/** The text setter the bindings call (the data binding library's TextViewBindingAdapter.setText). */
public final class BindingAdapters {
    public static void setText(TextView view, CharSequence text) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, text);
    }
}
