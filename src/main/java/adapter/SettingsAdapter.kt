/*
 * Binds each settings row by handing its item and the adapter's context to the row binding.
 */
package adapter

import android.content.Context
import app.adapter.BindingAdapter
import app.binding.IconTextBinding
import com.jalvavia.mytv.formula_mobile.mobile.R
import settings.IconTextItem

/** The app settings rows (item_app_settings): icon, title and the current value. */
class SettingsAdapter(context: Context, items: List<IconTextItem>) :
    BindingAdapter<IconTextItem, IconTextBinding>(context, R.layout.item_app_settings, R.drawable.category_selected, true, items) {

    override fun bindItem(position: Int) {
        binding?.setItem(getItem(position))
        binding?.setContext(context)
        // Applies the new values at once rather than on the next frame, so a reused row does not
        // briefly show the previous item's values.
        binding?.executePendingBindings()
    }
}
