/*
 * Shows each option of a setting as one row that holds only its name.
 */
package adapter

import android.content.Context
import app.adapter.BindingAdapter
import binding.ItemSubsettingsBinding
import com.jalvavia.mytv.formula_mobile.mobile.R
import model.NamedResource

/** The options of one setting (item_subsettings), by their names. */
class SubSettingsAdapter(context: Context, options: List<NamedResource>) :
    BindingAdapter<NamedResource, ItemSubsettingsBinding>(context, R.layout.item_subsettings, R.drawable.category_selected, true, options) {

    override fun bindItem(position: Int) {
        // With no binding, or a binding lacking the name view, the row is left unchanged.
        binding?.name?.setText(getItem(position).name)
    }
}
