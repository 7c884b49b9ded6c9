/*
 * Pairs a media item with its type as a value object: two instances are equal when their types are
 * the same object and their media items are equal.
 */
package app.playback;

import com.google.android.exoplayer2.MediaItem;
import com.jalvavia.mytv.ui.tv.viewmodel.TvUseCase;

import java.util.Objects;

public final class MediaItemResource {
    public final TvUseCase.MediaItemType type;
    public final MediaItem mediaItem;

    public MediaItemResource(TvUseCase.MediaItemType type, MediaItem mediaItem) {
        this.type = type;
        this.mediaItem = mediaItem;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaItemResource)) {
            return false;
        }
        MediaItemResource other = (MediaItemResource) o;
        if (type != other.type) {
            return false;
        }
        return Objects.equals(mediaItem, other.mediaItem);
    }

    @Override
    public final int hashCode() {
        // 31 times the type's hash plus the media item's hash, built from the same two fields
        // equals compares; both must be non-null here.
        int result = type.hashCode() * 31;
        return mediaItem.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "MediaItemResource(type=" + type + ", mediaItem=" + mediaItem + ")";
    }
}
