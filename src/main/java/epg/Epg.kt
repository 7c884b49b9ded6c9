package epg

import com.jalvavia.tvmanager.data.epg.ShortEpg
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

/** The programme running now, or null. */
fun currentEpg(list: List<ShortEpg>?): ShortEpg? {
    val now = LocalDateTime.now()
    return list?.firstOrNull { it.start != null && it.end != null && !now.isBefore(it.start) && now.isBefore(it.end) }
}

/** The programme's title, or null when there is none. */
fun epgTitle(epg: ShortEpg?): String? = epg?.title

/** How much of the programme has run, 0..100. */
fun epgProgress(epg: ShortEpg?): Int {
    if (epg?.start == null || epg.end == null) return 0
    val total = Duration.between(epg.start, epg.end).seconds
    if (total <= 0) return 0
    val done = Duration.between(epg.start, LocalDateTime.now()).seconds
    return (done * 100 / total).coerceIn(0, 100).toInt()
}

/** The TV screen's names for the functions above. */
object EpgUtils {
    @JvmStatic fun findCurrent(list: List<ShortEpg>?): ShortEpg? = currentEpg(list)
    @JvmStatic fun title(epg: ShortEpg?): String? = epgTitle(epg)
    @JvmStatic fun progress(epg: ShortEpg?): Int = epgProgress(epg)
}
