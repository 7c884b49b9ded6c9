package com.jalvavia.tvmanager.data.epg

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/** One programme of a channel's short EPG; duration in whole minutes. */
data class ShortEpg(
    val start: LocalDateTime?,
    val end: LocalDateTime?,
    val duration: Int,
    val title: String,
    val description: String
) {
    /** "HH:mm - HH:mm", the programme's hours. */
    val time: String
        get() = "${start?.format(HOURS).orEmpty()} - ${end?.format(HOURS).orEmpty()}"

    private companion object {
        val HOURS: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
