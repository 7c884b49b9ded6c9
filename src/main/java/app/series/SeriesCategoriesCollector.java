/*
 * Flow collector that, for each emitted category list, builds a new category adapter on the series
 * fragment and wires it into the category list view. It reads the fragment's binding, sets the
 * adapter, sets up the list's callbacks, attaches the fragment's item loader as the click handler
 * and then restores a list position. It returns Unit right away, so collection never suspends
 * here.
 */
package app.series;

import android.widget.AbsListView;

import com.jalvavia.customview.smartlistview.SmartListView;
import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.ui.series.BaseSeriesFragment;


import java.util.List;

import listadapter.ItemAdapter;
import app.binding.FragmentSeriesBinding;

import rf.f_2;

public final class SeriesCategoriesCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {

    public final BaseSeriesFragment fragment;
    public SeriesCategoriesCollector(BaseSeriesFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        List list = (List) value;
        // Each emission replaces the adapter, so the view shows only the latest list; a value that
        // is not a List fails the cast with ClassCastException.
        fragment.categoryAdapter = new ItemAdapter(fragment.V(), R.layout.item_category, R.drawable.category_selected, list, 0);

        FragmentSeriesBinding fragmentSeriesBinding = (FragmentSeriesBinding) this.fragment.binding;
        f_2.c(fragmentSeriesBinding);

        AbsListView categoryList = fragmentSeriesBinding.seriesCategoryList;
        ItemAdapter categoryAdapter = fragment.categoryAdapter;
        if (categoryAdapter == null) {
            f_2.l("categoryAdapter");
            throw null;
        }
        categoryList.setAdapter(categoryAdapter);

        SmartListView seriesCategoryList = fragmentSeriesBinding.seriesCategoryList;
        f_2.e("binding.seriesCategoryList", seriesCategoryList);
        SmartListView.Companion.setUpCallbacks(
                seriesCategoryList,
                null,
                null,
                null,
                null,
                null,
                null,
                ""
        );
        fragmentSeriesBinding.seriesCategoryList.setItemClicked(fragment.getItemLoader());

        // When getClickedPosition reports -1, position 3 is saved before restoreLastPosition runs;
        // otherwise restoreLastPosition runs on whatever position was already stored.
        if (fragmentSeriesBinding.seriesCategoryList.getClickedPosition() == -1) {
            fragmentSeriesBinding.seriesCategoryList.savePosition(3);
        }
        fragmentSeriesBinding.seriesCategoryList.restoreLastPosition();
        return kotlin.Unit.INSTANCE;
    }
}
