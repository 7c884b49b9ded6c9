/*
 * Decodes get_series_info into a series' name, plot and poster, plus one flat episode list. Only
 * the episodes need custom code: EpisodesSerializer reads the raw JSON and joins every season's
 * array in order. The other classes use generated serializers whose fields all default to null.
 */
package com.jalvavia.xstream.api.model.seriesdetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

/** The Xtream get_series_info answer: the series' info and its episodes. */
@Serializable
class XstreamSeriesDetail(
    val info: SeriesInfo? = null,
    val episodes: SeriesEpisodes? = null
)

@Serializable
class SeriesInfo(
    val name: String? = null,
    val plot: String? = null,
    @SerialName("cover") val poster: String? = null
)

/** Xtream sends the episodes as an object keyed by season number, each holding that season's list; here they are one list. */
@Serializable(with = SeriesEpisodes.EpisodesSerializer::class)
class SeriesEpisodes(val items: List<SeriesEpisode>) {
    object EpisodesSerializer : KSerializer<SeriesEpisodes> {
        private val list = ListSerializer(SeriesEpisode.serializer())
        override val descriptor: SerialDescriptor = list.descriptor

        override fun deserialize(decoder: Decoder): SeriesEpisodes {
            // The cast ties this serializer to kotlinx Json; decoding it through any other format
            // throws ClassCastException.
            val json = decoder as JsonDecoder
            // An object gives its season values in key order, and an array is taken as the seasons
            // themselves. Anything else, such as a string or number, gives no episodes. For
            // example, {"1":[e1,e2],"2":[e3]} becomes [e1,e2,e3].
            val seasons = when (val element = json.decodeJsonElement()) {
                is JsonObject -> element.values
                is JsonArray -> element
                else -> emptyList()
            }
            // A season entry that is not an array is skipped instead of failing the whole answer.
            return SeriesEpisodes(seasons.flatMap {
                if (it is JsonArray) json.json.decodeFromJsonElement(list, it) else emptyList()
            })
        }

        /**
         * Writes the flat list, not the per-season object the server sends.
         */
        override fun serialize(encoder: Encoder, value: SeriesEpisodes) = list.serialize(encoder, value.items)
    }
}

@Serializable
class SeriesEpisode(
    val id: String? = null,
    val season: Int? = null,
    val title: String? = null,
    @SerialName("container_extension") val extension: String? = null
)
