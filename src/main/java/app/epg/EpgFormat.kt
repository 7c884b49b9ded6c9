package app.epg

import com.jalvavia.xstream.api.model.epg.EpgListings
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/** The form of an EPG listing's start and end. */
val epgDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/** The dates the listings start on, each once, in order. */
fun listingDates(listings: List<EpgListings?>?): MutableList<LocalDate> =
    listings.orEmpty().mapNotNull { it?.start }
        .map { LocalDateTime.parse(it, epgDateTimeFormatter).toLocalDate() }
        .distinct().sorted().toMutableList()
