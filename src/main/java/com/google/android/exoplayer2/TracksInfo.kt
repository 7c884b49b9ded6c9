package com.google.android.exoplayer2

/** ExoPlayer's track information under its name before 2.18, where it was renamed Tracks. */
typealias TracksInfo = Tracks
