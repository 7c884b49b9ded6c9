/*
 * Room type converters. They turn OffsetDateTime values into ISO-8601 text and back, and turn
 * lists of ids or channels into JSON text through the shared json instance. The two list
 * serializers are built once in the companion and reused on every call.
 */
package app.database

import androidx.room.TypeConverter
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.Channel
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.threeten.bp.OffsetDateTime

/** Column forms of the stored types SQLite lacks: times as ISO-8601 text, lists as the app's JSON. */
class Converters {
    @TypeConverter
    fun fromTime(value: OffsetDateTime?): String? = value?.toString()

    /**
     * Parses the text written by fromTime. Null stays null, and text that is not in ISO offset
     * form throws DateTimeParseException.
     */
    @TypeConverter
    fun toTime(value: String?): OffsetDateTime? = value?.let { OffsetDateTime.parse(it) }

    /**
     * Takes a non-null list. An empty list is stored as [] and read back by toIds as an empty
     * list.
     */
    @TypeConverter
    fun fromIds(value: List<String>): String = json.encodeToString(ids, value)

    @TypeConverter
    fun toIds(value: String): List<String> = json.decodeFromString(ids, value)

    /**
     * Channel lists go through Channel's generated serializer, so a Channel field that cannot be
     * serialized fails here.
     */
    @TypeConverter
    fun fromChannels(value: List<Channel>): String = json.encodeToString(channels, value)

    @TypeConverter
    fun toChannels(value: String): List<Channel> = json.decodeFromString(channels, value)

    private companion object {
        val ids = ListSerializer(String.serializer())
        val channels = ListSerializer(Channel.serializer())
    }
}
