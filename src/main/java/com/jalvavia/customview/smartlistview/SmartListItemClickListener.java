/*
 * One item click listener class whose kind, set at construction, picks the target. Kind 0 drives a
 * SmartListView: a click while the list is editable and in edit mode only leaves edit mode, and
 * any other click records the position and reports it. Every other kind treats target as a
 * BaseSeriesFragment, stores the clicked series in its view model and navigates with the
 * fragment's series-info action id. A target of the wrong class makes the cast throw.
 */
package com.jalvavia.customview.smartlistview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.fragment.app.p0_2;

import app.adapter.BindingAdapter;

import app.perf.SharedUtils;

import com.jalvavia.mytv.ui.series.BaseSeriesFragment;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.series.Series;

import rf.f_2;

/**
 * Item click listener shared by several lists; the kind selects how the target reacts.
 */
public final class SmartListItemClickListener implements AdapterView.OnItemClickListener {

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
                f_2.f("this$0", smartListView);
                try {
                    // Both getEditMode and getEditable must be true; the normal selector and
                    // notifyDataSetChanged redraw the rows in normal mode, and this click is not
                    // passed to itemClicked.
                    if (smartListView.getEditMode() && smartListView.getEditable()) {
                        smartListView.leaveEditMode();
                        smartListView.setSelector(smartListView.getNormalSelector());
                        BaseAdapter baseAdapter = smartListView.getBaseAdapter();
                        if (baseAdapter != null) {
                            baseAdapter.notifyDataSetChanged();
                        }
                        smartListView.setEditMode(false);
                    } else {
                        // The list and its adapter record the position before itemClicked runs, so
                        // the callback sees the new selection; a click on the fourth row passes 3.
                        smartListView.setClickedPosition(position);
                        smartListView.savePosition(position);
                        BindingAdapter bindingAdapter = smartListView.getBaseAdapter();
                        if (bindingAdapter != null) {
                            bindingAdapter.setSelectedPosition(position);
                        }
                        kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> listener = smartListView.getItemClicked();
                        if (listener != null) {
                            listener.invoke(position);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in this branch is printed and swallowed, so it does not
                    // propagate to the list view.
                    e.printStackTrace();
                }
                return;
            default:
                BaseSeriesFragment baseSeriesFragment = (BaseSeriesFragment) obj;
                f_2.f("this$0", baseSeriesFragment);
                BindingAdapter bindingAdapter2 = baseSeriesFragment.seriesAdapter;
                if (bindingAdapter2 == null) {
                    f_2.l("seriesAdapter");
                    throw null;
                }
                // The item at position is cast to Series, and selectedSeries is set before
                // navigation, so it already holds this series when the action runs.
                Series series = (Series) bindingAdapter2.getItem(position);
                SeriesVM seriesViewModel = baseSeriesFragment.getSeriesViewModel();
                seriesViewModel.getClass();
                f_2.f("series", series);
                seriesViewModel.selectedSeries.setValue(series);
                SharedUtils.navigateTo(baseSeriesFragment, baseSeriesFragment.getSeriesInfoActionId(), null, 14);
                return;
        }
    }
}
