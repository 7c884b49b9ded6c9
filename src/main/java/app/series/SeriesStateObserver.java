/*
 * Observer for series-loading results that branches on the resource status ordinal. Ordinal 0
 * stores the series count and appends the list, passed through p0_2.C with the current profile, to
 * the view model. Ordinal 1 logs the message as an error, and ordinal 2 logs a debug line only
 * while a Timber tree is planted.
 */
package app.series;

import androidx.fragment.app.p0_2;
import androidx.lifecycle.Observer;

import com.jalvavia.mytv.ui.series.SeriesFragment;
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM;
import com.jalvavia.tvmanager.data.Profile;

import java.util.List;

import resource.Resource;

import rf.f_2;
import timber.log.Timber;

public final class SeriesStateObserver implements Observer<Object> {

    public final SeriesFragment fragment;
    public SeriesStateObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Resource res = (Resource) value;
        f_2.f("this$0", fragment);

        // The branches depend on the declaration order of the status enum: reordering its
        // constants would send results to the wrong branch, and ordinals above 2 are ignored.
        int i = res.status.ordinal();
        if (i == 0) {
            List li = (List) res.data;
            // A null data list sets the count to -1, which keeps it apart from 0 for an empty
            // list.
            fragment.getSeriesViewModel().seriesCount.setValue(li != null ? Integer.valueOf(li.size()) : -1);

            SeriesVM vm = fragment.getSeriesViewModel();
            Profile prof = fragment.getProfile();
            Object dat = res.data;

            f_2.c(dat);

            vm.appendSeries(p0_2.C(prof, (List)dat));
        } else if (i == 1) {
            Timber.e(res.message);
        } else if (i == 2) {
            if (Timber.treeCount() > 0) {
                Timber.d("loading series");
            }
        }
    }
}
