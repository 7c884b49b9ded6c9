/*
 * Models a season by its id, name and command plus an optional episode list. equals, hashCode and
 * toString are value-based over those four fields.
 */
package app.model.series;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rf.f_2;

public final class Season {

    @NotNull
    public final String seasonId;

    @NotNull
    public final String seasonName;

    @NotNull
    public final String seasonCmd;

    @Nullable
    public final List<Episode> episodeList;

    /** The same list under the players' name. */
    @Nullable
    public final List<Episode> episodes;

    /**
     * Stores the one episode list in both episodeList and episodes. Both fields are final, so they
     * always refer to the same list, and only episodeList takes part in equality, hashing and the
     * text form.
     */
    public Season(@NotNull String id, @NotNull String name, @NotNull String cmd, @Nullable List<Episode> episodes) {
        this.seasonId = id;
        this.seasonName = name;
        this.seasonCmd = cmd;
        this.episodeList = episodes;
        this.episodes = episodes;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Season)) {
            return false;
        } else {
            Season other = (Season)object;
            if (!f_2.a(this.seasonId, other.seasonId)) {
                return false;
            } else if (!f_2.a(this.seasonName, other.seasonName)) {
                return false;
            } else if (!f_2.a(this.seasonCmd, other.seasonCmd)) {
                return false;
            } else {
                return f_2.a(this.episodeList, other.episodeList);
            }
        }
    }

    public int hashCode() {
        int result = this.seasonId.hashCode();
        int nameHash = this.seasonName.hashCode();
        int cmdHash = this.seasonCmd.hashCode();
        // Combines id, name and command with the factor 31 before the list is added. For hashes 1,
        // 2 and 3 this gives (1*31+2)*31+3 = 1026, and with a null list the method returns
        // 1026*31+0 = 31806.
        result = (result * 31 + nameHash) * 31 + cmdHash;
        List<Episode> episodes = this.episodeList;
        int episodesHash;
        // A null list hashes to 0, while an empty list uses List.hashCode, which is 1, so the two
        // cases give different hashes.
        if (episodes == null) {
            episodesHash = 0;
        } else {
            episodesHash = episodes.hashCode();
        }

        return result * 31 + episodesHash;
    }

    @NotNull
    public String toString() {
        String id = this.seasonId;
        String name = this.seasonName;
        String cmd = this.seasonCmd;
        List<Episode> episodeList = this.episodeList;
        return "Season(id=" + id  + ", name=" + name + ", cmd=" + cmd + ", episodeList=" + episodeList + ")" ;
    }
}
