/*
 * Abstract base for an image-and-title row bound to a Category2. It keeps the icon and title views
 * passed to its constructor, holds the category in a public field and leaves setCategory to
 * subclasses.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.category.Category2;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    public Category2 category;
    public final AppCompatImageView icon;
    public final AppCompatTextView titleText;

    public ImageTextBindingBase(Object paramObject, View paramRoot, AppCompatImageView icon, AppCompatTextView titleText) {
        super(paramObject, paramRoot, 0);
        this.icon = icon;
        this.titleText = titleText;
    }

    public abstract void setCategory(Category2 paramCategory);
}
