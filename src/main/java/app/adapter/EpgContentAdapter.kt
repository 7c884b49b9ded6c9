/*
 * Fills each guide row from one listing: a "start - end" line of clock times, the title and the
 * description. A null listing gives the time line " - " and an empty title and description.
 */
package app.adapter

import android.content.Context
import app.epg.epgDateTimeFormatter
import binding.ItemEpgXtreamBinding
import com.jalvavia.mytv.formula_mobile.mobile.R
import com.jalvavia.xstream.api.model.epg.EpgListings
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/** The programmes of one date: start and end time, title, and the description (hidden) the guide expands. */
class EpgContentAdapter(context: Context, listings: MutableList<EpgListings?>) :
    BindingAdapter<EpgListings?, ItemEpgXtreamBinding>(context, R.layout.item_epg_xtream, R.drawable.row_selected, true, listings) {

    override fun bindItem(position: Int) {
        val listing = getItem(position)
        binding?.apply {
            time.text = "${hours(listing?.start)} - ${hours(listing?.end)}"
            title.text = listing?.title
            description.text = listing?.description
        }
    }

    /**
     * Parses the listing's full timestamp and keeps only the clock time; for example, a start at
     * half past eight in the evening gives "20:30". A null value gives "", and text that does not
     * fit epgDateTimeFormatter throws.
     */
    private fun hours(value: String?) = value?.let { LocalDateTime.parse(it, epgDateTimeFormatter).format(HOURS) }.orEmpty()

    private companion object {
        // HH is the 24-hour clock, so an end at 9 pm reads "21:00".
        val HOURS: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
