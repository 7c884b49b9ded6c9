/*
 * A value type that pairs a MediaPlayer track with its index in the player's track list. Both
 * equals and hashCode use both fields, so two instances match only if the index and the info both
 * match.
 */
package player.tracks;

import android.media.MediaPlayer;

import rf.f_2;

public final class AndroidPlayerTrack {
    public final int position;
    public final MediaPlayer.TrackInfo trackInfo;

    public AndroidPlayerTrack(int position, MediaPlayer.TrackInfo trackInfo) {
        this.position = position;
        this.trackInfo = trackInfo;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this check accepts only AndroidPlayerTrack itself.
        if (!(other instanceof AndroidPlayerTrack)) {
            return false;
        }
        AndroidPlayerTrack androidPlayerTrack = (AndroidPlayerTrack) other;
        if (this.position != androidPlayerTrack.position) {
            return false;
        }
        return f_2.a(this.trackInfo, androidPlayerTrack.trackInfo);
    }

    @Override
    public int hashCode() {
        // The position times 31, plus the info's hash, or plus 0 when the info is null. For
        // example, position 2 with null info hashes to 62.
        int position = this.position * 31;
        MediaPlayer.TrackInfo trackInfo = this.trackInfo;
        return position + (trackInfo == null ? 0 : trackInfo.hashCode());
    }

    @Override
    public String toString() {
        return "AndroidPlayerTrack(position=" + this.position + ", trackInfo=" + this.trackInfo + ")";
    }
}
