/*
 * Compares series by xstreamRating through p0_2.z, with the arguments swapped so the second comes
 * before the first. Anything other than XstreamSeries throws ClassCastException.
 */
package app.model.series;

import androidx.fragment.app.p0_2;

import com.jalvavia.xstream.api.model.series.XstreamSeries;

import java.util.Comparator;

public final class SeriesRatingComparator<T> implements Comparator {

    public int compare(Object first, Object second) {
        return p0_2.z(((XstreamSeries)second).xstreamRating, ((XstreamSeries)first).xstreamRating);
    }
}
