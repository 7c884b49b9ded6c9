/*
 * Binds the exit dialog's eight buttons by looking each one up in the given root once, in the
 * constructor. The root and data binding component go on to HandBinding.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

import binding.HandBinding;

/** Hand-written stand-in for the binding generated for dialog_exit.xml. */
public class DialogExitBinding extends HandBinding {
    /**
     * These stay non-null only while dialog_exit.xml keeps every id below, because findViewById
     * gives null for an id the root lacks.
     */
    @NonNull public final Button critical;
    @NonNull public final Button movies;
    @NonNull public final Button series;
    @NonNull public final Button streams;
    @NonNull public final Button login;
    @NonNull public final Button refresh;
    @NonNull public final Button settings;
    @NonNull public final Button cancel;

    /**
     * root must already be the inflated dialog. The final fields are looked up only here and never
     * refreshed.
     */
    public DialogExitBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        critical = root.findViewById(R.id.critical);
        movies = root.findViewById(R.id.movies);
        series = root.findViewById(R.id.series);
        streams = root.findViewById(R.id.streams);
        login = root.findViewById(R.id.login);
        refresh = root.findViewById(R.id.refresh);
        settings = root.findViewById(R.id.settings);
        cancel = root.findViewById(R.id.cancel);
    }
}
