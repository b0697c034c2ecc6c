// Stand-in for Tencent LiteAV's TXBeautyManager (the RTC SDK is not served): only named by FakeTRTCCloud.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
}
