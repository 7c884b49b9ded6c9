/*
 * Binds saved connection profiles to RecyclerView rows. setItems swaps the whole list and redraws
 * it, and each bound row shows its profile. Tapping a row passes that profile to itemClick, if one
 * is set.
 */
package profiles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import binding.ItemProfileBinding
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.tvmanager.data.Profile

/** The login screen's horizontal list of saved connections; a tap hands the profile to itemClick. */
class ProfileAdapter : RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder>() {
    @JvmField var itemClick: ((Profile) -> Unit)? = null
    /**
     * Replaced as a whole by setItems, not changed in place.
     */
    private var items: List<Profile> = emptyList()

    class ProfileViewHolder(@JvmField val binding: ItemProfileBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(list: List<Profile>) {
        items = list
        // There are no per-item change events, so every row is bound again.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProfileViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_profile, parent, false)
    )

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val profile = items[position]
        holder.binding.setProfile(profile)
        // The listener is set on each bind, so a recycled row hands over its current profile.
        holder.itemView.setOnClickListener { itemClick?.invoke(profile) }
    }

    override fun getItemCount() = items.size
}
