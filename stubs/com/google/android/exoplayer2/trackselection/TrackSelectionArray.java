// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.TrackSelectionArray): the
// tracks chosen; the player here chooses none itself.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
