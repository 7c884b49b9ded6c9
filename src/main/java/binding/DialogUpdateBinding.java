package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding the data binding compiler generates for dialog_update.xml. */
public class DialogUpdateBinding extends ViewDataBinding {
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView progressText;
    private volatile int progress;

    private volatile boolean dirty = true;

    public DialogUpdateBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(component, root, 0);
        progressBar = root.findViewById(R.id.progress_bar);
        progressText = root.findViewById(R.id.progress_text);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return new DialogUpdateBinding(inflater.inflate(R.layout.dialog_update, null, false), null);
    }

    /** The download's progress in percent; may be set from any thread. */
    public void setProgress(int progress) {
        this.progress = progress;
        dirty = true;
        requestRebind();
    }

    public int getProgress() {
        return progress;
    }

    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public void invalidateAll() { requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }

    @Override
    protected void executeBindings() {
        dirty = false;
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");
    }
}
