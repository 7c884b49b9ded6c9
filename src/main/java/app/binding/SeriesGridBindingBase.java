/*
 * Abstract base for a series screen with a category header, a SmartListView, a GridView and a
 * HorizontalScrollView, all set once in the constructor. The bound Category2 sits in a public
 * field, and setCategory is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;

import app.category.Category2;
import com.jalvavia.customview.smartlistview.SmartListView;

public abstract class SeriesGridBindingBase extends ViewDataBinding {
    public Category2 category;
    public final CategoryHeaderBinding headerBinding;
    public final SmartListView listView;
    public final GridView gridView;
    public final HorizontalScrollView scrollView;

    public SeriesGridBindingBase(Object paramObject, View paramRoot, CategoryHeaderBinding headerBinding, SmartListView listView, GridView gridView, HorizontalScrollView scrollView) {
        // Unlike the other bases, this passes 1 first to the superclass, then the root, then the
        // Object.
        super(1, paramRoot, paramObject);
        this.headerBinding = headerBinding;
        this.listView = listView;
        this.gridView = gridView;
        this.scrollView = scrollView;
    }

    public abstract void setCategory(Category2 paramCategory);
}
