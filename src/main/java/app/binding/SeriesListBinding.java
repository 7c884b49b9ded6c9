/*
 * Binds the series screen: a horizontal scroll root that holds an included layout_series_header
 * binding, a category list and a grid. setCategory stores the category, sets bit 2 and calls n().
 * d() takes and clears the bits, hands the category to the header only when bit 2 or bit 4 is set,
 * and calls e() on the header on every pass. i(), g() and o() also forward to the header, and a
 * report from the header at local field 0 sets bit 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.category.Category2;
import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.formula_mobile.mobile.R;

public final class SeriesListBinding extends FragmentSeriesBinding {

    /**
     * There are five slots: 0 is the scroll root, 1 the ConstraintLayout holding the header, 2 the
     * header binding, 3 the list and 4 the grid.
     */
    public static final ViewDataBinding.d_2 sIncludes = new ViewDataBinding.d_2(5);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 1 and {2} here match the constructor's slots: the ConstraintLayout at 1 and the
        // header binding at 2.
        sIncludes.a(1, new String[]{"layout_series_header"}, new int[]{2}, new int[]{R.layout.layout_series_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.series_category_list, 3);
        sViewsWithIds.put(R.id.series_grid, 4);
    }

    /**
     * Bit 1 marks a change inside the header, bit 2 a new category and bit 4 the full pass from
     * i().
     */
    public long mDirtyFlags = -1L;

    public SeriesListBinding(View paramRoot, androidx.databinding.DataBindingComponent paramDataBindingComponent) {
        this(paramRoot, paramDataBindingComponent, ViewDataBinding.k(paramDataBindingComponent, paramRoot, 5, sIncludes, sViewsWithIds));
    }

    private SeriesListBinding(View paramRoot, androidx.databinding.DataBindingComponent paramDataBindingComponent, Object[] bindings) {
        super(paramDataBindingComponent, paramRoot, (SeriesHeaderBinding) bindings[2], (HorizontalScrollView) bindings[0], (SmartListView) bindings[3], (GridView) bindings[4]);
        if (headerBinding != null)
            headerBinding.j = this;
        ((ConstraintLayout) bindings[1]).setTag(null);
        scrollView.setTag(null);
        paramRoot.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public final void d() {
        long j = 0;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Category2 cat2 = this.category;
        // Mask 0x6 is bits 2 and 4, so a header change alone (bit 1) leaves the category as it is,
        // since 1 & 6 = 0.
        if ((j & 0x6L) != 0L)
            this.headerBinding.setCategory(cat2);
        // The header gets e() even when none of this binding's bits were set.
        this.headerBinding.e();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // A pending header alone is enough for this to return true.
        if (this.headerBinding.g())
            return true;
        return false;
    }

    @Override
    public final void i() {
        synchronized (this) {
            // This assigns 4 and drops any other bits. Because 4 passes the 0x6 mask, the category
            // is pushed to the header again.
            this.mDirtyFlags = 4L;
        }
        this.headerBinding.i();
        n();
    }

    @Override
    public final boolean l(int paramInt1, int paramInt2, Object paramObject) {
        // Local field 0 is the header binding, and every other id is declined.
        if (paramInt1 == 0)
            return onChangeHeaderBinding((SeriesHeaderBinding) paramObject, paramInt2);
        return false;
    }

    private boolean onChangeHeaderBinding(SeriesHeaderBinding paramSeriesHeaderBinding, int paramInt) {
        // Only property id 0 is taken. It sets bit 1, which d() does not test on its own, and
        // returns true.
        if (paramInt == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void o(androidx.lifecycle.LifecycleOwner paramLifecycleOwner) {
        super.o(paramLifecycleOwner);
        this.headerBinding.o(paramLifecycleOwner);
    }

    @Override
    public final void setCategory(Category2 paramCategory) {
        this.category = paramCategory;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        b(2);
        n();
    }
}
