/*
 * Ties a connection form to a FormulaConnectionVM in both directions. Typing in the name or code
 * field writes into the model's connectionName or connectionCode, bind() copies those values back
 * into the fields, and the submit button calls the model's submit(). Listeners are attached once,
 * in the constructor, and fetch the model through a Supplier each time an event fires, so setVm
 * can swap or clear the model later without any rewiring. FragmentFormulaConnectionAddBinding
 * reuses bindForm and showForm for its own fields.
 */
package binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.ui.login.connection.FormulaConnectionVM;

/**
 * Hand-written stand-in for the binding generated for fragment_code_login.xml: the name and code
 * fields are bound both ways to the view model's connectionName and connectionCode, and the
 * submit button calls its submit().
 */
public class FragmentCodeLoginBinding extends HandBinding {
    @NonNull public final TextView deviceIdText;
    @NonNull public final TextView deviceNameText;
    @NonNull public final EditText connectionNameText;
    @NonNull public final TextView codeText;
    @NonNull public final EditText connectionCodeText;
    @NonNull public final MaterialButton submit;
    @NonNull public final MaterialButton fastConnect;
    /**
     * Read by the listeners through getVm; while it is null, edits and clicks are ignored.
     */
    @Nullable private FormulaConnectionVM vm;

    public FragmentCodeLoginBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        deviceIdText = root.findViewById(R.id.device_id_text);
        deviceNameText = root.findViewById(R.id.device_name_text);
        connectionNameText = root.findViewById(R.id.connection_name_text);
        codeText = root.findViewById(R.id.code_text);
        connectionCodeText = root.findViewById(R.id.connection_code_text);
        submit = root.findViewById(R.id.submit);
        fastConnect = root.findViewById(R.id.fast_connect);
        // The method reference matters: vm is still null at this point, and this::getVm lets each
        // listener see whatever model setVm stores later.
        bindForm(this::getVm, connectionNameText, connectionCodeText, submit);
    }

    public void setVm(@Nullable FormulaConnectionVM vm) {
        this.vm = vm;
        changed();
    }

    @Nullable
    public FormulaConnectionVM getVm() {
        return vm;
    }

    /** The name and code fields bound both ways to the view model, and the button that submits them. */
    static void bindForm(java.util.function.Supplier<FormulaConnectionVM> vm, EditText name, EditText code, View submit) {
        // true makes connectionName the target; false on the next line makes it connectionCode.
        name.addTextChangedListener(inverse(vm, true));
        code.addTextChangedListener(inverse(vm, false));
        submit.setOnClickListener(view -> {
            // A click with no model set does nothing.
            if (vm.get() != null) vm.get().submit();
        });
    }

    /** The model-to-view half. */
    static void showForm(@Nullable FormulaConnectionVM vm, EditText name, EditText code) {
        // With no model, the fields keep the text they already hold.
        if (vm == null) return;
        set(name, vm.connectionName.getValue());
        set(code, vm.connectionCode.getValue());
    }

    /** The view-to-model half of the two-way binding of a name or code field. */
    private static TextWatcher inverse(java.util.function.Supplier<FormulaConnectionVM> vm, boolean name) {
        return new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before a model is set is not stored anywhere.
                if (vm.get() == null) return;
                MutableLiveData<String> target = name ? vm.get().connectionName : vm.get().connectionCode;
                String text = s.toString();
                // Skipping equal values breaks a loop: the setText in showForm fires this watcher
                // again, and writing the same string back would notify the LiveData's observers
                // for no change.
                if (!text.equals(target.getValue())) target.setValue(text);
            }
        };
    }

    @Override
    protected void bind() {
        showForm(vm, connectionNameText, connectionCodeText);
    }

    private static void set(EditText field, String value) {
        // A null model value leaves the field as it is; the equality check keeps setText from
        // re-firing the watcher while the user types.
        if (value != null && !value.equals(field.getText().toString())) field.setText(value);
    }
}
