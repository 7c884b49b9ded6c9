package android.support.v4.media;

/** R8-merged helper class: {@code f(text, value)} concatenates. */
public final class b_2 {
    public static String f(String text, Object value) {
        return text + value;
    }
}
