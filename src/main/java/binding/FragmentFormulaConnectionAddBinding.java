/*
 * Binds the add-connection form the same way as the code-login screen, through
 * FragmentCodeLoginBinding's static helpers: edits flow into the FormulaConnectionVM's name and
 * code, bind() copies them back, and the button calls submit().
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionVM;

/**
 * Hand-written stand-in for the binding generated for fragment_formula_connection_add.xml: the
 * fields are bound both ways to the view model, and the button calls its submit().
 */
public class FragmentFormulaConnectionAddBinding extends HandBinding {
    @NonNull public final EditText connectionName;
    @NonNull public final EditText connectionCode;
    @NonNull public final Button submit;
    @Nullable private FormulaConnectionVM viewModel;
    public FragmentFormulaConnectionAddBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        connectionName = root.findViewById(R.id.connection_name);
        connectionCode = root.findViewById(R.id.connection_code);
        submit = root.findViewById(R.id.submit);
        // The listeners read the model through this::getViewModel when an event fires, so they
        // start working once setViewModel is called after construction.
        FragmentCodeLoginBinding.bindForm(this::getViewModel, connectionName, connectionCode, submit);
    }

    /**
     * Replacing the model needs no rewiring, because the listeners fetch it on each event.
     */
    public void setViewModel(@Nullable FormulaConnectionVM viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    @Nullable
    public FormulaConnectionVM getViewModel() {
        return viewModel;
    }

    @Override
    protected void bind() {
        // A null model leaves the fields untouched.
        FragmentCodeLoginBinding.showForm(viewModel, connectionName, connectionCode);
    }
}
