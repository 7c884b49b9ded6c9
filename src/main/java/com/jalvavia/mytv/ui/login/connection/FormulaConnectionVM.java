/*
 * Validates the connection name and code held in two LiveData fields and publishes exactly one
 * Resource to result per submit call. The name is checked first, so an empty name reports only the
 * name error even when the code is also empty. Only when both are non-empty does result receive a
 * success carrying a FORMULA profile, and observers of result decide what to do from its status.
 */
package com.jalvavia.mytv.ui.login.connection;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.jalvavia.base.BaseVM;
import com.jalvavia.data.Status;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.ui.login.connection.exception.FormulaConnectionCodeException;
import com.jalvavia.mytv.ui.login.connection.exception.FormulaConnectionNameException;
import com.jalvavia.tvmanager.data.Profile;
import com.jalvavia.tvmanager.data.ProfileType;

import resource.Resource;

@dagger.hilt.android.lifecycle.HiltViewModel
public final class FormulaConnectionVM extends BaseVM{

    /**
     * Used only to look up the error strings shown to the user.
     */
    public final Context context;

    public final MutableLiveData<String> connectionName = new MutableLiveData<>();
    public final MutableLiveData<String> connectionCode = new MutableLiveData<>();

    public final MutableLiveData<Resource<Profile>> result = new MutableLiveData<>();

    public final void submit() {
        Status errorStatus = Status.ERROR;
        CharSequence name = this.connectionName.getValue();
        // Null and zero length both count as empty; a name of a single space passes, since nothing
        // trims it.
        if (name == null || name.length() == 0) {
            MutableLiveData<Resource<Profile>> nameResult = this.result;
            String message = this.context.getString(R.string.formula_error_empty_connection_name);
            String errorText = this.context.getString(R.string.error_empty_connection_name);
            // An error Resource carries no data, the message from the formula_error string, and an
            // exception built from the generic error string.
            nameResult.setValue(new Resource<>(errorStatus, null, message, new FormulaConnectionNameException(errorText)));
        } else {
            CharSequence code = this.connectionCode.getValue();
            if (code == null || code.length() == 0) {
                MutableLiveData<Resource<Profile>> codeResult = this.result;
                String message = this.context.getString(R.string.formula_error_empty_connection_code);
                String errorText = this.context.getString(R.string.error_empty_connection_code);
                codeResult.setValue(new Resource<>(errorStatus, null, message, new FormulaConnectionCodeException(errorText)));
            } else {
                String profileName = this.connectionName.getValue();
                String profileCode = this.connectionCode.getValue();
                ProfileType profileType = ProfileType.FORMULA;
                MutableLiveData<Resource<Profile>> successResult = this.result;
                Status status = Status.SUCCESS;
                // The profile takes the entered name and code, a fixed server address, and null
                // for the other text fields; the message and exception stay null.
                successResult.setValue(new Resource<>(status, new Profile(profileName, "http://tvprovider.example:2082", null, null, null, null, profileCode, profileType, null, null, 30585), null, null));
            }
        }
    }

    @javax.inject.Inject
    public FormulaConnectionVM(Context context) {
        this.context=context;
    }

}
