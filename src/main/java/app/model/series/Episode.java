/*
 * Describes one episode by its id and name, plus an optional poster and play extension. Equality
 * and hashing cover all four fields, so two episodes with the same values match in sets and maps.
 */
package app.model.series;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rf.f_2;

public final class Episode {

    @NotNull
    public final String episodeId;

    @NotNull
    public final String episodeName;

    /**
     * Poster and play extension are mutable and nullable. Changing either after the episode is put
     * in a hash-based collection changes its hash.
     */
    @Nullable
    public String poster;

    @Nullable
    public String playExtension;

    public Episode(@NotNull String id, @NotNull String name, @Nullable String poster, @Nullable String playExtension) {
        this.episodeId = id;
        this.episodeName = name;
        this.poster = poster;
        this.playExtension = playExtension;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Episode)) {
            return false;
        } else {
            Episode other = (Episode)object;
            if (!f_2.a(this.episodeId, other.episodeId)) {
                return false;
            } else if (!f_2.a(this.episodeName, other.episodeName)) {
                return false;
            } else if (!f_2.a(this.poster, other.poster)) {
                return false;
            } else {
                return f_2.a(this.playExtension, other.playExtension);
            }
        }
    }

    public int hashCode() {
        int result = this.episodeId.hashCode();
        int nameHash = this.episodeName.hashCode();
        String value = this.poster;

        int valueHash;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        // Folds the fields in order with the factor 31. For an id hash of 1, a name hash of 2 and
        // no poster, this gives (1*31+2)*31+0 = 1023.
        result = (result * 31 + nameHash) * 31 + valueHash;
        value = this.playExtension;
        // The null check is written the other way round from the poster branch, but the result is
        // the same: a null value gives 0.
        if (value != null) {
            valueHash = value.hashCode();
        } else {
            valueHash = 0;
        }

        return result * 31 + valueHash;
    }

    @NotNull
    public String toString() {
        String id = this.episodeId;
        String name = this.episodeName;
        String poster = this.poster;
        String ext = this.playExtension;
        return "Episode(id=" + id  + ", name=" + name + ", poster=" + poster + ", playExtension=" + ext + ")" ;
    }
}
