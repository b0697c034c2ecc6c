// Stand-in for EasyProtector (com.lahm.library.EmulatorCheckCallback).
package com.lahm.library;

public interface EmulatorCheckCallback {
    void findEmulator(String emulatorInfo);
}
