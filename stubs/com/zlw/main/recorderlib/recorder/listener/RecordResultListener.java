// Stand-in for RecordHelper (com.zlw.main.recorderlib.recorder.listener.RecordResultListener): hears
// the finished recording's file.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
