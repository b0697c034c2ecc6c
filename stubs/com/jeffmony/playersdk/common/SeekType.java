// Stand-in for JeffMony playersdk (com.jeffmony.playersdk.common.SeekType): where a seek may land.
package com.jeffmony.playersdk.common;

public enum SeekType {
    CLOSEST_SYNC, EXACT_SYNC, PREVIOUS_SYNC, NEXT_SYNC
}
