// Stand-in for Tencent LiteAV's TXDeviceManager (the RTC SDK is not served): only named by FakeTRTCCloud.
package com.tencent.liteav.device;

public class TXDeviceManager {
}
