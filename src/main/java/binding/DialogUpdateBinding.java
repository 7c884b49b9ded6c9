/*
 * Binds the update dialog's progress bar and percentage text. setProgress stores the value and
 * calls changed(); bind() then writes the value into both views. The progress field is volatile,
 * so the value can be set on a download thread and read on the thread that runs bind().
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding the data binding compiler generates for dialog_update.xml. */
public class DialogUpdateBinding extends HandBinding {
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView progressText;
    /**
     * Volatile: a value written by setProgress on another thread is seen by bind() without
     * locking.
     */
    private volatile int progress;

    public DialogUpdateBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        progressBar = root.findViewById(R.id.progress_bar);
        progressText = root.findViewById(R.id.progress_text);
        // Called only after both views are assigned, because bind() reads them.
        invalidateAll();
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Unlike DialogAppSubSettingsBinding, it constructs the binding directly rather than
        // through DataBindingUtil. With no parent, the root's XML layout params are not applied.
        return new DialogUpdateBinding(inflater.inflate(R.layout.dialog_update, null, false), null);
    }

    /** The download's progress in percent; may be set from any thread. */
    public void setProgress(int progress) {
        // Any int is stored as is; no range check is made here.
        this.progress = progress;
        changed();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void bind() {
        // For example, setProgress(42) sets the bar to 42 and the text to "42%".
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");
    }
}
