package org.threeten.bp.format;

/** R8-merged helper of ThreeTenBP's DateTimeFormatter: {@code b} is ofPattern. */
public final class a_2 {
    public static DateTimeFormatter b(String pattern) {
        return DateTimeFormatter.ofPattern(pattern);
    }
}
