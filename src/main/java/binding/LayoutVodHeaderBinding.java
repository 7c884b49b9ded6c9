/*
 * Finds the movie grid header's views once: the category name, the movie count and the menu
 * button. No values are bound, so the code that holds this binding fills them in.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalvavia.mytv.formula_mobile.mobile.R;

/** Hand-written stand-in for the binding generated for layout_vod_header.xml (the movie grid's header). */
public class LayoutVodHeaderBinding extends HandBinding {
    @NonNull public final HorizontalScrollView scrollView;
    @NonNull public final TextView categoryName;
    @NonNull public final TextView movieCount;
    @NonNull public final Button menu;

    public LayoutVodHeaderBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        super(root, component);
        // The root itself is cast to HorizontalScrollView, so the layout's root must be that type;
        // any other root throws ClassCastException here.
        scrollView = (HorizontalScrollView) root;
        categoryName = root.findViewById(R.id.category_name);
        movieCount = root.findViewById(R.id.movie_count);
        menu = root.findViewById(R.id.menu);
    }
}
