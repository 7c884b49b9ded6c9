/*
 * Holds a channel together with an optional list of short EPG entries, and gives the pair value
 * semantics. equals, hashCode and toString all cover both fields, and the list can be replaced
 * later because only the channel is final.
 */
package app.model.channel;

import com.jalvavia.tvmanager.data.Channel;
import com.jalvavia.tvmanager.data.epg.ShortEpg;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rf.f_2;

public final class ModernChannel {

    @NotNull
    public final Channel channel;

    @Nullable
    public List<ShortEpg> listShortEpg;

    /**
     * Takes an ArrayList but stores it in a List field. The reference itself is kept, so later
     * changes to the caller's list show through this object.
     */
    public ModernChannel(@NotNull Channel channel, @Nullable ArrayList<ShortEpg> listShortEpg) {
        this.channel = channel;
        this.listShortEpg = listShortEpg;
    }

    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ModernChannel)) {
            return false;
        } else {
            ModernChannel other = (ModernChannel)object;
            if (!f_2.a(this.channel, other.channel)) {
                return false;
            } else {
                return f_2.a(this.listShortEpg, other.listShortEpg);
            }
        }
    }

    public int hashCode() {
        int channelHash = this.channel.hashCode();
        List<ShortEpg> list = this.listShortEpg;
        int listHash;
        if (list == null) {
            listHash = 0;
        } else {
            listHash = list.hashCode();
        }

        // A null list contributes 0, so a channel with no EPG list hashes to just channelHash *
        // 31.
        return channelHash * 31 + listHash;
    }

    @NotNull
    public String toString() {
        Channel channel = this.channel;
        List<ShortEpg> listEpg = this.listShortEpg;
        return "ModernChannel(channel=" + channel  + ", listShortEpg=" + listEpg + ")" ;
    }
}
