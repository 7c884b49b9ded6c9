/*
 * Binds either movie posters or season rows, chosen by the viewType given at construction and cast
 * from the inherited binding, so the layout and the view type must agree.
 */
package app.adapter;

import android.content.Context;

import binding.ItemMovieBinding;
import binding.ItemSeasonBinding;
import app.model.series.Season;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.movie.Movie;

import java.util.List;

public final class MovieListAdapter extends BindingAdapter {
    public final int viewType;
    public final Context context;

    public MovieListAdapter(Context context, int layoutResId, List data, int viewType) {
        super(context, layoutResId, R.drawable.selector_vod, false, data);
        this.viewType = viewType;
        this.context = context;
    }

    @Override
    public final void bindItem(int position) {
        // 0 means movies; any other value is treated as seasons.
        switch (viewType) {
            case 0: {
                ItemMovieBinding binding = (ItemMovieBinding) this.binding;
                binding.setMovie((Movie) getItem(position));
                ShapeAppearanceModel.Builder builder = binding.posterImage.getShapeAppearanceModel().toBuilder();
                // Only the corner sizes change, to 12 on all four corners; the corner family the
                // poster already has is kept.
                builder.setAllCornerSizes(12f);
                binding.posterImage.setShapeAppearanceModel(builder.build());
                return;
            }
            default: {
                ItemSeasonBinding binding = (ItemSeasonBinding) this.binding;
                binding.setSeason((Season) getItem(position));
                // The selected season is yellow and every other one white, set in both branches so
                // a row leaving the selection is reset.
                if (selectedPosition == position) {
                    binding.textItem.setTextColor(
                            context.getColor(
                                    R.color.dark_main_yellow
                            )
                    );
                } else {
                    binding.textItem.setTextColor(context.getColor(R.color.white));
                }
                return;
            }
        }
    }
}
