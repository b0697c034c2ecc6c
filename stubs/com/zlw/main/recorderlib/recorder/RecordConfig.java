// Stand-in for RecordHelper (com.zlw.main.recorderlib.recorder.RecordConfig): the recording formats.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {

    public enum RecordFormat {
        MP3, WAV, PCM
    }
}
