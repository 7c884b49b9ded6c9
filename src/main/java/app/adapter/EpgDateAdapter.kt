/*
 * Labels each guide date with a short weekday, the day and the month, such as "Mon 5 Feb".
 */
package app.adapter

import android.content.Context
import binding.ItemEpgDateXtreamBinding
import com.jalvavia.mytv.formula_mobile.mobile.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/** The guide's dates, the chosen one highlighted. */
class EpgDateAdapter(context: Context, dates: List<LocalDate>) :
    BindingAdapter<LocalDate, ItemEpgDateXtreamBinding>(context, R.layout.item_epg_date_xtream, R.drawable.row_selected, true, dates) {

    override fun bindItem(position: Int) {
        binding?.date?.text = getItem(position).format(DAY)
    }

    private companion object {
        /**
         * Built without a locale, so the day and month names follow the device's default locale.
         */
        val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE d MMM")
    }
}
