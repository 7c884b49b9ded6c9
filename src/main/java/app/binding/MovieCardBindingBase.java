/*
 * Abstract base for a movie card. It keeps the title text and poster image views passed to its
 * constructor, holds the bound Movie in a public field, and leaves setMovie abstract for
 * subclasses to implement.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.jalvavia.tvmanager.data.movie.Movie;

public abstract class MovieCardBindingBase extends ViewDataBinding {
    public Movie movie;
    public final AppCompatTextView titleText;
    public final ShapeableImageView posterImage;

    public MovieCardBindingBase(Object paramObject, View paramRoot, AppCompatTextView titleText, ShapeableImageView posterImage) {
        super(paramObject, paramRoot, 0);
        this.titleText = titleText;
        this.posterImage = posterImage;
    }

    public abstract void setMovie(Movie paramMovie);
}
