package listscroll

import app.adapter.BindingAdapter
import com.jalvavia.customview.smartlistview.SmartListView

/** Moves the list to the row (kept inside the list) and highlights it. */
fun scrollToPosition(list: SmartListView, adapter: BindingAdapter<*, *>, position: Int) {
    if (adapter.count == 0) return
    list.selectPosition(position.coerceIn(0, adapter.count - 1))
}
