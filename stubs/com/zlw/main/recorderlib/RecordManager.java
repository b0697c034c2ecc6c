// Stand-in for RecordHelper (com.zlw.main.recorderlib.RecordManager): records from the microphone
// with android.media.MediaRecorder (AAC in an .m4a file, whatever format is asked for) into the
// app's cache, and hands the file to the result listener when the recording stops.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.MediaRecorder;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import java.io.File;
import java.io.IOException;

public class RecordManager {

    private static final String TAG = "RecordManager";

    private static final RecordManager INSTANCE = new RecordManager();

    private Application context;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.WAV;
    private RecordResultListener resultListener;
    private MediaRecorder recorder;
    private File file;

    RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
        this.context = application;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    /** Begins a new recording; a running one is stopped first. */
    public void start() {
        if (recorder != null) {
            stop();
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

    /** Ends the recording and hands its file to the result listener. */
    public void stop() {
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
