/*
 * Orders seasons by passing their seasonId strings to p0_2.z. An argument that is not a Season
 * throws ClassCastException.
 */
package app.model.series;

import androidx.fragment.app.p0_2;

import java.util.Comparator;

public final class SeasonIdComparator implements Comparator<Object> {

    public int compare(Object first, Object second) {
        return p0_2.z(((Season)first).seasonId, ((Season)second).seasonId);
    }
}
