/*
 * Shows suggested movies in a diffing list that treats two entries as the same item when their ids
 * match. Each row gets a rounded poster when its holder is created, then on bind the movie, a
 * focus effect that lifts and whitens the focused card and reveals its title, and a click that
 * goes to itemClickListener.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SuggestedMovieItemBinding;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.tvmanager.data.movie.Movie;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuggestedMovieAdapter extends BaseDiffAdapter {

    /**
     * Optional callback receiving the clicked movie and its view; clicks are dropped while it is
     * null.
     */
    public Function2<? super Movie, ? super View, Unit> itemClickListener;

    @Override
    public final boolean areItemsTheSame(Object oldValue, Object newValue) {
        Movie oldItem = (Movie) oldValue;
        Movie newItem = (Movie) newValue;
        // Objects.equals makes two null ids count as the same item.
        return Objects.equals(oldItem.id, newItem.id);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(RecyclerView parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SuggestedMovieItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_suggested_movie, null, false);
        // The rounding is done once here, since the holder keeps the same poster view for every
        // movie later bound to it.
        ShapeAppearanceModel.Builder builder = binding.posterImage.getShapeAppearanceModel().toBuilder();
        builder.setAllCornerSizes(12f);
        binding.posterImage.setShapeAppearanceModel(builder.build());
        return new MovieViewHolder(binding);
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        MovieViewHolder movieHolder = (MovieViewHolder) holder;
        Movie movie = (Movie) item;
        movieHolder.binding.setMovie(movie);
        // Applies the new movie to the views at once instead of on the next frame, so a reused
        // holder does not briefly show the previous movie.
        movieHolder.binding.executePendingBindings();

        movieHolder.binding.getRoot().setOnFocusChangeListener((view, hasFocus) -> {
            // Focus shows the title at full alpha in black on a white tint raised by 20; losing
            // focus hides the title at alpha 0 and drops the card to 0 on a transparent tint.
            float textAlpha = hasFocus ? 1f : 0f;
            int backColor = hasFocus ? Color.WHITE : Color.TRANSPARENT;
            int textColor = hasFocus ? Color.BLACK : Color.WHITE;
            float translationZ = hasFocus ? 20f : 0f;

            View root = movieHolder.binding.getRoot();
            root.setBackgroundTintList(ColorStateList.valueOf(backColor));
            root.setTranslationZ(translationZ);
            movieHolder.binding.posterTitle.setAlpha(textAlpha);
            movieHolder.binding.posterTitle.setTextColor(textColor);
        });

        // The listener captures this movie, so a recycled view reports the item it currently shows;
        // ClickHandler's kind 0 did this, but its other kinds read the older TV base (skipped).
        movieHolder.binding.getRoot().setOnClickListener(v -> { if (itemClickListener != null) itemClickListener.invoke(movie, v); });
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public final SuggestedMovieItemBinding binding;

        public MovieViewHolder(SuggestedMovieItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
