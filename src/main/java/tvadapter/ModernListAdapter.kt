package tvadapter

import android.content.Context
import app.adapter.BindingAdapter
import app.category.Category2
import app.model.channel.ModernChannel
import binding.ItemCategoryBinding
import com.jalvavia.mytv.formula_mobile.mobile.R

/**
 * The live TV screen's lists: categories (kind 0) or channels (kind 1), each row its name, a
 * channel's number (its position + 1) and a mark when locked.
 */
open class ModernListAdapter<T>(context: Context, list: List<T>, private val kind: Int) :
    BindingAdapter<T, ItemCategoryBinding>(
        context,
        if (kind == 0) R.layout.item_category else R.layout.item_channel_modern,
        R.drawable.row_selected,
        true,
        list
    ) {
    override fun bindItem(position: Int) {
        when (val item = getItem(position)) {
            is Category2 -> binding?.setRow(null, item.name, item.lock == true || item.censored == true)
            is ModernChannel -> binding?.setRow((position + 1).toString(), item.channel.name, item.channel.locked == true)
        }
    }
}

/** The channel list of the classic menu. */
class ClassicChannelAdapter(context: Context, list: List<ModernChannel>) : ModernListAdapter<ModernChannel>(context, list, 1)
