package app.adapter

import android.content.Context
import app.category.Category2
import binding.ItemCategoryBinding

/** A list of categories, one row each (its name and whether it is locked). */
class ItemAdapter(context: Context, layoutId: Int, selectedBackground: Int, items: List<Category2>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    BindingAdapter<Category2, ItemCategoryBinding>(context, layoutId, selectedBackground, true, ArrayList(items)) {
    override fun bindItem(position: Int) {
        val item = getItem(position)
        binding?.setRow(null, item.name, item.lock == true || item.censored == true)
    }
}
