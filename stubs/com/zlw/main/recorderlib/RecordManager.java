// Stand-in for RecordHelper (com.zlw.main.recorderlib.RecordManager): records from the microphone
// with android.media.MediaRecorder (AAC in an .m4a file, whatever format is asked for) into the
// app's cache, and hands the file to the result listener when the recording stops.
// OooOOOO/OooOOOo/OooOO0o are the shrunk names of start/stop/setRecordResultListener.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.MediaRecorder;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.OooO00o.OooO0OO;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import java.io.File;
import java.io.IOException;

public class RecordManager {

    private static final String TAG = "RecordManager";

    private Application context;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.WAV;
    private OooO0OO resultListener;
    private MediaRecorder recorder;
    private File file;

    RecordManager() {
    }

    public static RecordManager getInstance() {
        return OooO0O0.OooO0Oo();
    }

    public void init(Application application, boolean showLog) {
        this.context = application;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    /** setRecordResultListener. */
    public void OooOO0o(OooO0OO listener) {
        this.resultListener = listener;
    }

    /** start: begins a new recording; a running one is stopped first. */
    public void OooOOOO() {
        if (recorder != null) {
            OooOOOo();
        }
        File dir = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        file = new File(dir, "record_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recorder = mediaRecorder;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start failed (" + format + ")", e);
            mediaRecorder.release();
            file = null;
        }
    }

    /** stop: ends the recording and hands its file to the result listener. */
    public void OooOOOo() {
        if (recorder == null) {
            return;
        }
        MediaRecorder mediaRecorder = recorder;
        recorder = null;
        boolean recorded = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        } finally {
            mediaRecorder.release();
        }
        if (recorded && file != null && resultListener != null) {
            resultListener.onResult(file);
        }
    }
}
