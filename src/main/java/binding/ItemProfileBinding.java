/*
 * Binds a profile card: setProfile stores the profile and binds at once, putting its name into the
 * name view. The background view is only looked up; this class never changes it.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.Profile;

/** Hand-written stand-in for the binding generated for item_profile.xml: a saved connection's card; {@code d} is its root. */
public class ItemProfileBinding extends HandBinding {
    @NonNull public final View d;
    @NonNull public final View backgroundView;
    @NonNull public final AppCompatTextView name;
    @Nullable public Profile profile;

    public ItemProfileBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        // d is the root view itself, not a child found by id, so anything set on it applies to the
        // whole card.
        d = root;
        backgroundView = root.findViewById(R.id.background_view);
        name = root.findViewById(R.id.name);
    }

    public void setProfile(@Nullable Profile profile) {
        this.profile = profile;
        changed();
        // Forces the pending bind now, so the name is written before setProfile returns.
        executePendingBindings();
    }

    @Override
    protected void bind() {
        // Only the name is written; a null profile clears it.
        name.setText(profile == null ? null : profile.name);
    }
}
