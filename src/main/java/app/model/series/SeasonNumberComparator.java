package app.model.series;

import androidx.fragment.app.p0_2;

import java.util.Comparator;

/**
 * Compares seasons by the number in seasonId (2 before 10); a non-Season argument throws ClassCastException.
 */
public final class SeasonNumberComparator implements Comparator<Object> {

    public int compare(Object first, Object second) {
        return p0_2.z(kotlin.text.StringsKt.toIntOrNull(((Season)first).seasonId), kotlin.text.StringsKt.toIntOrNull(((Season)second).seasonId));
    }
}
