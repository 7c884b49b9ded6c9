/*
 * Binds the header above a series category: setCategory stores the category and binds at once,
 * writing the category's name into the header view.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.category.Category2;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for layout_series_header.xml: the category's name and its series count. */
public class LayoutSeriesHeaderBinding extends HandBinding {
    @NonNull public final AppCompatTextView categoryName;
    /**
     * The count view is found here, but bind never writes it; its text must come from the code
     * that holds this binding.
     */
    @NonNull public final AppCompatTextView seriesCount;
    @Nullable public Category2 category;

    public LayoutSeriesHeaderBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        categoryName = root.findViewById(R.id.category_name);
        seriesCount = root.findViewById(R.id.series_count);
    }

    public void setCategory(@Nullable Category2 category) {
        this.category = category;
        changed();
        // Runs bind before returning, so the header already shows the new name.
        executePendingBindings();
    }

    @Override
    protected void bind() {
        // A null category leaves the previous name on screen, unlike the row bindings, which clear
        // their text on null.
        if (category != null) categoryName.setText(category.name);
    }
}
