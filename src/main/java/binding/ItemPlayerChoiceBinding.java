/*
 * Binds one entry of the player choice list: setPlayerType stores the type and binds immediately,
 * writing its title into the single text view.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.player.PlayerType;

/** Hand-written stand-in for the binding generated for item_player_choice.xml: one player's name. */
public class ItemPlayerChoiceBinding extends HandBinding {
    @NonNull public final AppCompatTextView tv;
    @Nullable public PlayerType playerType;

    public ItemPlayerChoiceBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        tv = root.findViewById(R.id.tv);
    }

    public void setPlayerType(@Nullable PlayerType playerType) {
        this.playerType = playerType;
        changed();
        // Runs bind before returning, so the row's text already matches the new type.
        executePendingBindings();
    }

    @Override
    protected void bind() {
        // A null type clears the text rather than keeping the previous title.
        tv.setText(playerType == null ? null : playerType.title);
    }
}
