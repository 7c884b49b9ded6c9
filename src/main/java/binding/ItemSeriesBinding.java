/*
 * Binds a series card: setSeries stores the series and binds at once, writing its name into the
 * title. The cover image view is only looked up here; this class never loads anything into it.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.series.Series;

/** Hand-written stand-in for the binding generated for item_series.xml: a series card (cover and name). */
public class ItemSeriesBinding extends HandBinding {
    @NonNull public final ShapeableImageView cardIcon;
    @NonNull public final AppCompatTextView titleText;
    @Nullable public Series series;

    public ItemSeriesBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        cardIcon = root.findViewById(R.id.card_icon);
        titleText = root.findViewById(R.id.title_text);
    }

    public void setSeries(@Nullable Series series) {
        this.series = series;
        changed();
        // Binding immediately means the title matches the new series as soon as setSeries returns.
        executePendingBindings();
    }

    @Override
    protected void bind() {
        // A null series passes null to setText, which leaves the title empty.
        titleText.setText(series == null ? null : series.name);
    }
}
