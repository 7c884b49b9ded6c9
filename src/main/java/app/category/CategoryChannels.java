/*
 * Pairs one category with its channel list and rejects null for either part; equality and hash
 * code use both parts, so two pairs match only when the categories are equal and the lists are
 * equal element by element.
 */
package app.category;

import com.jalvavia.tvmanager.data.Channel;

import java.util.List;
import java.util.Objects;

public final class CategoryChannels {
    public final Category2 category;
    public final List<Channel> channels;

    public CategoryChannels(Category2 category, List<Channel> channels) {
        Objects.requireNonNull(category, "category");
        Objects.requireNonNull(channels, "channels");
        this.category = category;
        this.channels = channels;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryChannels)) {
            return false;
        }
        CategoryChannels other = (CategoryChannels) o;
        return Objects.equals(category, other.category) && Objects.equals(channels, other.channels);
    }

    @Override
    public final int hashCode() {
        // Both fields are non-null after construction, so no null checks are needed.
        return channels.hashCode() + category.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "CategoryChannels(category=" + category + ", channels=" + channels + ")";
    }
}
