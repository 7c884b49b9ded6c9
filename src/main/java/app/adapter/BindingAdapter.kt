/*
 * Feeds a list to a ListView-style BaseAdapter through data binding. getView inflates a binding
 * for a new row, or takes the one stored in a recycled view's tag. It keeps that binding in the
 * shared binding field and then calls bindItem, so subclasses fill the current row through that
 * field. When highlightSelected is set, the row at selectedPosition gets the selectedBackground
 * drawable and every other row is made transparent. setSelectedPosition changes that row and
 * redraws the list.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import compat.SelectionBackgrounds

abstract class BindingAdapter<T, V : ViewDataBinding>(
    val context: Context,
    val layoutId: Int,
    val selectedBackground: Int,
    val highlightSelected: Boolean,
    val dataSource: List<T>
) : BaseAdapter() {

    /**
     * Points at the binding of the row getView is currently filling; bindItem must read it during
     * that call, since the next getView call replaces it.
     */
    @JvmField
    var binding: V? = null

    /** The rows, in the order shown; moving rows (edit mode) reorders this list. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val items: MutableList<T> = dataSource as MutableList<T>
    @JvmField
    var selectedPosition = -1

    abstract fun bindItem(position: Int)

    final override fun getCount(): Int = dataSource.size

    final override fun getItem(position: Int): T = dataSource[position]

    final override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("ResourceAsColor", "ResourceType")
    final override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        if (convertView == null) {

            binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false, null)
            // Tagging the root lets the else branch recover this binding when the view comes back
            // as convertView.
            binding!!.root.tag = binding!!
        } else {

            // Reuse the binding kept in the recycled view's tag
            binding = convertView.tag as? V
                ?: throw NullPointerException("null cannot be cast to non-null type V of com.jalvavia.base.BaseAdapter")
        }
        bindItem(position)

        if (highlightSelected) {

            if (selectedPosition == position) {
                binding?.root?.background = SelectionBackgrounds.DrawableLoader.getDrawable(context, selectedBackground)
            } else {
                binding?.root?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
            }
        }
        return binding?.root!!
    }

    fun setSelectedPosition(position: Int) {

        selectedPosition = position
        notifyDataSetChanged()
    }
}
