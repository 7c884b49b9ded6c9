/*
 * Finds the four text views of the account screen once: start date, expiry date, MAC and code.
 * Nothing is bound, so callers set their text directly.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_user_info.xml. */
public class FragmentUserInfoBinding extends HandBinding {
    @NonNull public final TextView tvStartDate;
    @NonNull public final TextView tvExpireDate;
    @NonNull public final TextView tvMac;
    @NonNull public final TextView tvCode;

    /**
     * An id missing from the layout leaves its field null despite the NonNull mark, because
     * findViewById returns null when nothing matches.
     */
    public FragmentUserInfoBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        tvStartDate = root.findViewById(R.id.tv_start_date);
        tvExpireDate = root.findViewById(R.id.tv_expire_date);
        tvMac = root.findViewById(R.id.tv_mac);
        tvCode = root.findViewById(R.id.tv_code);
    }
}
