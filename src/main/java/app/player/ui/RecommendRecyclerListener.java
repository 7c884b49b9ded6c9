/*
 * Logs each recycled view holder of the recommendation list, but only when AppLog.count() is above
 * zero.
 */
package app.player.ui;

import androidx.recyclerview.widget.RecyclerView;

import logging.AppLog;

public final class RecommendRecyclerListener implements RecyclerView.RecyclerListener {
    @Override // androidx.recyclerview.widget.RecyclerView.RecyclerListener
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (AppLog.count() > 0) {
            AppLog.debug("recommendRecycler -> " + holder, null);
        }
    }
}
