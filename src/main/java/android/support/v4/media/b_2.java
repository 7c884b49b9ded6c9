package android.support.v4.media;

/** R8-merged helper class: {@code f(text, value)} concatenates. */
public final class b_2 {
    public static String f(String text, Object value) {
        return text + value;
    }

    /** json.decodeFromString(the serializer of type, text). */
    public static Object d(Class<?> type, kotlinx.serialization.modules.SerializersModule module,
                           kotlinx.serialization.json.Json json, String text) {
        return json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(module, type), text);
    }
}
