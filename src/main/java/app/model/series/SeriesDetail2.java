package app.model.series;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rf.f_2;

/**
 * Equality and hash depend only on the season list.
 */
public final class SeriesDetail2 {

    public SeriesDetail2(@NotNull List<Season> seasonList) {
        this.seasonList = seasonList;
    }

    @NotNull
    public final List<Season> seasonList;

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof SeriesDetail2)) {
            return false;
        } else {
            SeriesDetail2 other = (SeriesDetail2)object;
            return f_2.a(this.seasonList, other.seasonList);
        }
    }

    public int hashCode() {
        return this.seasonList.hashCode();
    }

    @NotNull
    public String toString() {
        // The printed name is SeriesDetail, not the class name, which matters when searching logs.
        return "SeriesDetail(seasonList=" + this.seasonList + ")" ;
    }
}
