/*
 * Binds one of three item layouts chosen by the viewType given at construction: player choices and
 * episodes show the selected row in yellow text and the rest in white, while series get a card
 * with rounded corners. The inherited binding field is cast to the binding type of that view kind,
 * so layoutResId and viewType must describe the same layout or the cast fails.
 */
package app.adapter;

import android.content.Context;

import binding.ItemEpisodeBinding;
import binding.ItemPlayerChoiceBinding;
import binding.ItemSeriesBinding;
import app.model.series.Episode;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.player.PlayerType;
import com.jalvavia.tvmanager.data.series.Series;

import java.util.List;

public final class MixedListAdapter extends BindingAdapter {
    public final int viewType;
    public final Context context;

    public MixedListAdapter(Context context, int layoutResId, List data, int viewType) {
        super(context, layoutResId, R.drawable.selector_vod, false, data);
        this.viewType = viewType;
        this.context = context;
    }

    @Override
    public final void bindItem(int position) {
        // 0 means player choices and 1 episodes; any other value is treated as series.
        switch (viewType) {
            case 0: {
                ItemPlayerChoiceBinding binding = (ItemPlayerChoiceBinding) this.binding;
                binding.setPlayerType((PlayerType) getItem(position));
                // selectedPosition comes from the base class; white is set explicitly in the else
                // branch so a row that stops being selected loses its yellow.
                if (selectedPosition == position) {
                    binding.tv.setTextColor(
                            context.getColor(
                                    R.color.dark_main_yellow
                            )
                    );
                } else {
                    binding.tv.setTextColor(context.getColor(R.color.white));
                }
                return;
            }
            case 1: {
                ItemEpisodeBinding binding = (ItemEpisodeBinding) this.binding;
                binding.setEpisode((Episode) getItem(position));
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
            default: {
                ItemSeriesBinding binding = (ItemSeriesBinding) this.binding;
                binding.setSeries((Series) getItem(position));
                ShapeAppearanceModel.Builder builder = binding.cardIcon.getShapeAppearanceModel().toBuilder();
                // Rounds every corner of the card to 12 on each bind, replacing the corner shape
                // the layout gave it.
                builder.setAllCorners(com.google.android.material.shape.CornerFamily.ROUNDED, 12f);
                binding.cardIcon.setShapeAppearanceModel(builder.build());
                return;
            }
        }
    }
}
