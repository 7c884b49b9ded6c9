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

    /** A focus callback of the player controls, called with the view and whether it has focus ($tmp0 is its name). */
    public static void n(String name, kotlin.jvm.functions.Function2<? super android.view.View, ? super Boolean, kotlin.Unit> callback,
                         boolean hasFocus, android.view.View view) {
        callback.invoke(view, hasFocus);
    }
}
