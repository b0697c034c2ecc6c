// Stand-in for Tencent LiteAV's TXLiveConstants (the RTC SDK is not served): the render mode the video call sets.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
}
