// Stand-in for ZlwAudioRecorder's com.zlw.main.recorderlib.recorder.RecordConfig (the recorder
// library is not served): the output format and audio settings of a recording.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {

    /** The file types a recording can be written as. */
    public enum RecordFormat {
        MP3(".mp3"), WAV(".wav"), PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    private RecordFormat format = RecordFormat.WAV;
    /** An android.media.AudioFormat encoding constant. */
    private int encodingConfig = android.media.AudioFormat.ENCODING_PCM_16BIT;
    private int sampleRate = 16000;

    public RecordFormat getFormat() {
        return format;
    }

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }

    public int getEncodingConfig() {
        return encodingConfig;
    }

    public RecordConfig setEncodingConfig(int encodingConfig) {
        this.encodingConfig = encodingConfig;
        return this;
    }

    public int getSampleRate() {
        return sampleRate;
    }
}
