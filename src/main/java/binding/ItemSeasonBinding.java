/*
 * Binds one season row: setSeason stores the season and binds at once, writing the season's name
 * into the single text view before the call returns.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.model.series.Season;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for item_season.xml: one season's name. */
public class ItemSeasonBinding extends HandBinding {
    @NonNull public final AppCompatTextView textItem;
    @Nullable public Season season;

    public ItemSeasonBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        textItem = root.findViewById(R.id.text_item);
    }

    public void setSeason(@Nullable Season season) {
        this.season = season;
        changed();
        // Runs bind synchronously instead of waiting for the rebind that changed requested.
        executePendingBindings();
    }

    @Override
    protected void bind() {
        // A null season clears the text.
        textItem.setText(season == null ? null : season.seasonName);
    }
}
