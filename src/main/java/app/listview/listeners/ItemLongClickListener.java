/*
 * Records the long-pressed row on a SmartListView and passes it to the view's optional
 * itemLongClicked callback. The position is stored before the callback check, so it is recorded
 * even when no callback is set.
 */
package app.listview.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.jalvavia.customview.smartlistview.SmartListView;

import kotlin.jvm.functions.Function1;
import checks.ArgumentCheckKt;
import kotlin.Unit;

public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final SmartListView listView;

    public ItemLongClickListener(SmartListView listView) {
        this.listView = listView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        SmartListView smartListView = this.listView;
        ArgumentCheckKt.checkParameter("this$0", smartListView);
        smartListView.longClickedPosition = position;
        Function1<? super Integer, Unit> listener = smartListView.itemLongClicked;
        if (listener == null) {
            // Both paths return true, which marks the long press as consumed, so the list does not
            // also handle it as a click.
            return true;
        }
        listener.invoke(Integer.valueOf(position));
        return true;
    }
}
