// Stand-in for RecordHelper: RecordResultListener under its shrunk name
// (com.zlw.main.recorderlib.recorder.OooO00o.OooO0OO): hears the finished recording's file.
package com.zlw.main.recorderlib.recorder.OooO00o;

import java.io.File;

public interface OooO0OO {
    void onResult(File result);
}
