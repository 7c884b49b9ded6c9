/*
 * A value holder for a series' list of seasons. Its equals, hashCode and toString look only at
 * that list.
 */
package app.model.series;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rf.f_2;

/**
 * Equality and hash depend only on the season list.
 */
public final class SeriesDetail {

    public SeriesDetail(@NotNull List<Season> seasonList) {
        // Keeps the caller's list itself, not a copy, so later changes to the list change equality
        // and the hash.
        this.seasonList = seasonList;
    }

    @NotNull
    public final List<Season> seasonList;

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SeriesDetail)) {
            return false;
        } else {
            SeriesDetail other = (SeriesDetail)object;
            // Another SeriesDetail matches when f_2.a accepts the two season lists.
            return f_2.a(this.seasonList, other.seasonList);
        }
    }

    public int hashCode() {
        // The hash is the list's own List.hashCode.
        return this.seasonList.hashCode();
    }

    @NotNull
    public String toString() {
        return "SeriesDetail(seasonList=" + this.seasonList + ")" ;
    }
}
