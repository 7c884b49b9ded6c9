package listadapter

import android.content.Context
import app.adapter.BindingAdapter
import app.category.Category2
import binding.ItemCategoryBinding

/** The rows of a category list (item_category); the selected row gets [selectedBackground]. */
class ItemAdapter(context: Context, layoutId: Int, selectedBackground: Int, categories: List<Category2>) :
    BindingAdapter<Category2, ItemCategoryBinding>(context, layoutId, selectedBackground, true, categories) {

    /** The form with the row kind (0: category rows, the only kind these lists show). */
    constructor(context: Context, layoutId: Int, selectedBackground: Int, categories: List<Category2>, kind: Int) :
        this(context, layoutId, selectedBackground, categories)

    override fun bindItem(position: Int) {
        val category = getItem(position)
        binding?.setRow(null, category.name, category.lock == true)
    }
}
