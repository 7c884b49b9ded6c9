package listener

import android.view.View
import android.widget.AdapterView

/** An item click handed to a function of the parent, the row's view, its position and id. */
class ItemClickListenerAdapter(private val click: (android.view.ViewGroup, View, Int, Long) -> Unit) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) = click(parent, view, position, id)
}
