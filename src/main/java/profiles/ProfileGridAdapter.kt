/*
 * Binds each saved connection profile into an item_profile grid cell, with no selected-row
 * background.
 */
package profiles

import android.content.Context
import app.adapter.BindingAdapter
import binding.ItemProfileBinding
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.Profile

/** The login screen's grid of saved connections. */
class ProfileGridAdapter(context: Context, profiles: List<Profile>) :
    BindingAdapter<Profile, ItemProfileBinding>(context, R.layout.item_profile, 0, false, profiles) {
    override fun bindItem(position: Int) {
        // The base adapter supplies the row's binding; if there is none, nothing is set.
        binding?.setProfile(getItem(position))
    }
}
