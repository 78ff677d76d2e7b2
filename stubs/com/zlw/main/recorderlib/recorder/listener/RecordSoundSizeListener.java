// Stand-in for ZlwAudioRecorder's
// com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener (the recorder library is not
// served): the input loudness while recording.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {

    void onSoundSize(int soundSize);
}
