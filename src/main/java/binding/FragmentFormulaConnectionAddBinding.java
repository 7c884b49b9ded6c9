package binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionVM;

/**
 * Hand-written stand-in for the binding generated for fragment_formula_connection_add.xml: the
 * fields are bound both ways to the view model, and the button calls its submit().
 */
public class FragmentFormulaConnectionAddBinding extends ViewDataBinding {
    @NonNull public final EditText connectionName;
    @NonNull public final EditText connectionCode;
    @NonNull public final Button submit;
    @Nullable private FormulaConnectionVM viewModel;
    private volatile boolean dirty = true;

    public FragmentFormulaConnectionAddBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(component, root, 0);
        connectionName = root.findViewById(R.id.connection_name);
        connectionCode = root.findViewById(R.id.connection_code);
        submit = root.findViewById(R.id.submit);
        root.setTag(null);
        setRootTag(root);
        connectionName.addTextChangedListener(FragmentCodeLoginBinding.inverse(this::getViewModel, true));
        connectionCode.addTextChangedListener(FragmentCodeLoginBinding.inverse(this::getViewModel, false));
        submit.setOnClickListener(view -> {
            if (viewModel != null) viewModel.submit();
        });
    }

    public void setViewModel(@Nullable FormulaConnectionVM viewModel) {
        this.viewModel = viewModel;
        dirty = true;
        requestRebind();
    }

    @Nullable
    public FormulaConnectionVM getViewModel() {
        return viewModel;
    }

    @Override public boolean setVariable(int variableId, @Nullable Object value) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public void invalidateAll() { requestRebind(); }
    @Override public boolean hasPendingBindings() { return dirty; }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (viewModel == null) return;
        FragmentCodeLoginBinding.set(connectionName, viewModel.connectionName.getValue());
        FragmentCodeLoginBinding.set(connectionCode, viewModel.connectionCode.getValue());
    }
}
