/*
 * Shows one LocalDate as a heading: setDate stores it and calls changed(), and bind() formats it
 * into the date label, or clears the label when the date is null.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/** Hand-written stand-in for the binding generated for fragment_header.xml: a date as its heading. */
public class FragmentHeaderBinding extends HandBinding {
    /**
     * Gives the full weekday and month names, an unpadded day and a four-digit year; no locale is
     * passed to ofPattern, so the names follow the default locale.
     */
    private static final DateTimeFormatter HEADING = DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy");
    @NonNull public final TextView date;
    /**
     * Named value because the name date is already taken by the TextView.
     */
    @Nullable private LocalDate value;

    public FragmentHeaderBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        date = root.findViewById(R.id.date);
    }

    public void setDate(@Nullable LocalDate date) {
        this.value = date;
        changed();
    }

    @Override
    protected void bind() {
        date.setText(value == null ? null : value.format(HEADING));
    }
}
