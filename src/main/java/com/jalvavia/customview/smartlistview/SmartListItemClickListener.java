package com.jalvavia.customview.smartlistview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.fragment.app.p0_2;

import app.adapter2.BindingAdapter;

import app.perf.SharedUtils;

import com.jalvavia.mytv.ui.series.BaseSeriesFragment;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.series.Series;

import if_.j_2;

import qf.l_2;

import rf.f_2;

/**
 * Item click listener shared by several lists; the kind selects how the target reacts.
 */
public final class SmartListItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * 0 expects a SmartListView, and any other value a BaseSeriesFragment.
     */
    public final int kind;

    public final Object target;

    public SmartListItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                SmartListView smartListView = (SmartListView) obj;
                int listViewIndex = SmartListView.DEFAULT_INDEX;
                f_2.f("this$0", smartListView);
                // Exceptions in the list branch are printed and swallowed, so a failing click does
                // not propagate.
                try {
                    // A click in edit mode on an editable list only leaves edit mode: it restores
                    // the normal selector, redraws and clears editMode. The position is not
                    // reported.
                    if (smartListView.editMode && smartListView.editable) {
                        p0_2.W(smartListView.scope, null, new SmartListView$initOnItemClickListener$1$1(smartListView, null), 3);
                        smartListView.setSelector(smartListView.normalSelector);
                        BaseAdapter baseAdapter = smartListView.baseAdapter;
                        if (baseAdapter != null) {
                            baseAdapter.notifyDataSetChanged();
                        }
                        smartListView.editMode = false;
                    } else {
                        // The clicked and saved positions are updated before the listener runs, so
                        // the listener sees them already set.
                        smartListView.clickedPosition = position;
                        smartListView.savePosition(position);
                        BindingAdapter bindingAdapter = smartListView.baseAdapter;
                        if (bindingAdapter != null) {
                            bindingAdapter.setSelectedPosition(position);
                        }
                        l_2 listener = smartListView.listener;
                        if (listener != null) {
                            j_2 result = (j_2) listener.b(position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                BaseSeriesFragment baseSeriesFragment = (BaseSeriesFragment) obj;
                int seriesIndex = BaseSeriesFragment.DEFAULT_INDEX;
                f_2.f("this$0", baseSeriesFragment);
                BindingAdapter bindingAdapter2 = baseSeriesFragment.listHelper;
                // The series branch requires listHelper to be set before any click arrives.
                if (bindingAdapter2 == null) {
                    f_2.l("seriesAdapter");
                    throw null;
                }
                Series series = (Series) bindingAdapter2.getItem(position);
                SeriesVM seriesViewModel = baseSeriesFragment.getSeriesViewModel();
                seriesViewModel.getClass();
                f_2.f("series", series);
                // The selected series is stored before navigating.
                seriesViewModel.selectedSeries.j(series);
                SharedUtils.navigateTo$default(baseSeriesFragment, baseSeriesFragment.getGridColumns(), null, 14);
                return;
        }
    }
}
