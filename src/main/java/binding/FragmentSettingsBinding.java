package binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for fragment_settings.xml: the choice of TV, movies or series and the frame that shows its categories. */
public class FragmentSettingsBinding extends HandBinding {
    @NonNull public final Button tvButton;
    @NonNull public final Button moviesButton;
    @NonNull public final Button seriesButton;
    @NonNull public final FrameLayout settingsFrameLayout;

    public FragmentSettingsBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        tvButton = root.findViewById(R.id.tv_button);
        moviesButton = root.findViewById(R.id.movies_button);
        seriesButton = root.findViewById(R.id.series_button);
        settingsFrameLayout = root.findViewById(R.id.settings_frame_layout);
    }
}
