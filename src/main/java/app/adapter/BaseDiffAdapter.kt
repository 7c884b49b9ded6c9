package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter whose [setItems] moves only the rows that changed: subclasses say which items
 * are the same ([areItemsTheSame]; equal items count as unchanged), make a holder and bind an item.
 */
abstract class BaseDiffAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<Any> = emptyList()

    abstract fun areItemsTheSame(oldValue: Any, newValue: Any): Boolean

    abstract fun createViewHolder(parent: RecyclerView): RecyclerView.ViewHolder

    abstract fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any)

    fun getItem(position: Int): Any = items[position]

    fun setItems(list: List<Any>) {
        val old = items
        items = ArrayList(list)
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(o: Int, n: Int) = this@BaseDiffAdapter.areItemsTheSame(old[o], items[n])
            override fun areContentsTheSame(o: Int, n: Int) = old[o] == items[n]
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createViewHolder(parent as RecyclerView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindViewHolder(holder, items[position])
}
