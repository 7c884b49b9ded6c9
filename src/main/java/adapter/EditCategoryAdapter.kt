package adapter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.adapter.BindingAdapter
import app.category.Category2
import binding.ItemEditCategoryBinding
import com.jalvavia.mytv.formula_mobile.mobile.R

/** The category editor's list under the name the movie list uses. */
typealias CategoryEditAdapter = EditCategoryAdapter

/**
 * The rows of a category editor (item_edit_category): each category's name, ticked while it is
 * shown; a click on a row shows or hides the category. Nothing is stored until the screen saves.
 */
class EditCategoryAdapter(context: Context, categories: List<Category2>) :
    BindingAdapter<Category2, ItemEditCategoryBinding>(context, R.layout.item_edit_category, R.drawable.category_selected, true, categories) {

    /** Whether a category was shown or hidden since the list was filled or saved. */
    var changed = false

    /** One row's hidden state; setting it shows or hides the row's category. */
    inner class Item(val category: Category2) {
        val hidden = object : MutableLiveData<Boolean>(category.hide) {
            override fun setValue(value: Boolean?) {
                super.setValue(value)
                if (category.hide != value) {
                    category.hide = value
                    changed = true
                    notifyDataSetChanged()
                }
            }
        }
    }

    /** The hidden rows with their positions. */
    fun moveToFront(): List<Pair<Item, Int>> =
        items.withIndex().filter { it.value.hide == true }.map { Item(it.value) to it.index }

    /** Shows the row's category if hidden, hides it if shown. */
    fun toggle(position: Int) {
        Item(items[position]).hidden.value = items[position].hide != true
    }

    override fun bindItem(position: Int) {
        binding?.name?.text = getItem(position).name
        binding?.shown?.isChecked = getItem(position).hide != true
    }
}
