// Stand-in for ZlwAudioRecorder's com.zlw.main.recorderlib.recorder.listener.RecordStateListener
// (the recorder library is not served): told when the recorder changes state or fails.
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

public interface RecordStateListener {

    void onStateChange(RecordHelper.RecordState state);

    void onError(String error);
}
