package tvscreen

import app.adapter.BindingAdapter
import app.model.channel.ModernChannel

/** The live TV screen's channel rows as the screen shows them (the list's adapter). */
class ModernChannelAdapter2 {
    var source: BindingAdapter<ModernChannel, *>? = null

    val currentList: List<ModernChannel> get() = source?.items.orEmpty()

    fun notifyDataSetChanged() {
        source?.notifyDataSetChanged()
    }
}

/** The destinations the live TV screen opens. */
data class NavigationIds(
    val selectFavCategory: Int,
    val addCategory: Int,
    val movie: Int,
    val series: Int,
    val appSettings: Int,
    val epg: Int
)
