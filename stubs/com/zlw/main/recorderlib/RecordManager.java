// Stand-in for ZlwAudioRecorder's com.zlw.main.recorderlib.RecordManager (the recorder library is
// not served): holds the record config, folder and listeners and drives a RecordHelper, which
// has no microphone and produces silent recordings.
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();

    private final RecordHelper helper = new RecordHelper();
    private RecordConfig config = new RecordConfig();
    private String recordDir;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /** Records go to the app's cache folder until changeRecordDir names another. */
    public void init(Application application, boolean showLog) {
        if (recordDir == null) {
            recordDir = application.getCacheDir().getAbsolutePath() + "/Record/";
        }
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordConfig(RecordConfig config) {
        this.config = config;
    }

    public void changeRecordDir(String dir) {
        recordDir = dir;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        helper.setRecordStateListener(listener);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        helper.setRecordResultListener(listener);
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        helper.setRecordSoundSizeListener(listener);
    }

    public void start() {
        helper.start(config, recordDir);
    }

    public void stop() {
        helper.stop(config, recordDir);
    }
}
