/*
 * Keeps a SmartListView's selection state in step with adapter selection events, and in edit mode
 * moves the selected item through the list as the selection moves. Each event first stores the new
 * selected position and may scroll it toward the middle of the view. It then either swaps adapter
 * items (edit mode with editing allowed) or reports the position to itemSelected. The previous
 * position is saved last, because the next event compares against it to learn the direction of
 * travel.
 */
package app.listview.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.jalvavia.customview.smartlistview.SmartListView;

import app.adapter.BindingAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Collections;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SmartListView listView;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public ItemSelectedListener(SmartListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.listView.setSelectedPosition(position);
        if (this.listView.getSmoothScroll()) {
            // Using half the view height as the top offset puts the row near the vertical centre;
            // for a 1080-pixel-tall list the row lands 540 pixels from the top.
            this.listView.smoothScrollToPositionFromTop(position, this.listView.getHeight() / 2);
        }
        // Selections reach itemSelected only outside editable edit mode, so item moves are never
        // reported as selections.
        if (this.listView.getEditMode() && this.listView.getEditable()) {
            // In edit mode the selected item is moved along with the selection.
            try {
                // Moving down, or staying put, means the item came from the row above. For
                // example, selecting 5 after 4 swaps items 5 and 4, pulling the moved item into
                // row 5. Moving up swaps with the row below instead.
                if (position >= this.listView.getPreviousSelectedPosition()) {
                    BindingAdapter adapter = this.listView.getBaseAdapter();
                    Collections.swap(adapter != null ? adapter.items : null, this.listView.getSelectedPosition(), this.listView.getSelectedPosition() - 1);
                    BaseAdapter baseAdapter = this.listView.getBaseAdapter();
                    if (baseAdapter != null) {
                        baseAdapter.notifyDataSetChanged();
                    }
                } else {
                    BindingAdapter adapter2 = this.listView.getBaseAdapter();
                    Collections.swap(adapter2 != null ? adapter2.items : null, this.listView.getSelectedPosition(), this.listView.getSelectedPosition() + 1);
                    BaseAdapter baseAdapter2 = this.listView.getBaseAdapter();
                    if (baseAdapter2 != null) {
                        baseAdapter2.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                // A failed swap, such as an index past either end of the list, is only logged, and
                // the previous position is still updated below.
                e.printStackTrace();
            }
        } else {
            Function1<? super Integer, Unit> itemSelected = this.listView.getItemSelected();
            if (itemSelected != null) {
                itemSelected.invoke(Integer.valueOf(position));
            }
        }
        this.listView.setPreviousSelectedPosition(position);
    }
}
