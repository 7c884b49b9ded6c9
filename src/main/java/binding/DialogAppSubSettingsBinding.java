/*
 * Binds the sub-settings dialog's layout. It looks up the options list once in the constructor,
 * and builds the binding through DataBindingUtil when the layout is inflated without a parent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for dialog_app_sub_settings.xml: the options list. */
public class DialogAppSubSettingsBinding extends HandBinding {
    @NonNull public final SmartListView subSettingsList;

    public DialogAppSubSettingsBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        // Found by id at construction, so it is null if the inflated layout has no
        // sub_settings_list view.
        subSettingsList = root.findViewById(R.id.sub_settings_list);
    }

    @NonNull
    public static DialogAppSubSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and the layout params in its XML are not
        // applied.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_app_sub_settings, null, false);
    }
}
