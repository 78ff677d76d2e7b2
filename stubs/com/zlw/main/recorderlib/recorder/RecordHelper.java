// Stand-in for ZlwAudioRecorder's com.zlw.main.recorderlib.recorder.RecordHelper (the recorder
// library is not served). There is no microphone here: between start() and stop() it reports
// silence (sound size 0) every 100 ms, and stop() writes a silent recording as long as the time
// recorded, in the configured format (MP3: silent MPEG-1 Layer III frames, 32 kbit/s 44.1 kHz
// mono; WAV: 16-bit mono PCM with a RIFF header; PCM: the raw samples), then reports the file.
// Listeners are called on the main thread.
package com.zlw.main.recorderlib.recorder;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordHelper {

    /**
     * PAUSE is never entered in this stub, which has no pause or resume, unlike the library's
     * RecordHelper, which offers both.
     */
    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }

    private static final int MP3_FRAME_BYTES = 104; // 144 * 32000 / 44100
    private static final int MP3_FRAME_SAMPLES = 1152;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecordState state = RecordState.IDLE;
    private long startedAt;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private RecordSoundSizeListener soundSizeListener;

    private final Runnable soundTick = new Runnable() {
        @Override
        public void run() {
            if (state == RecordState.RECORDING) {
                if (soundSizeListener != null) {
                    soundSizeListener.onSoundSize(0);
                }
                mainHandler.postDelayed(this, 100);
            }
        }
    };

    public RecordState getState() {
        return state;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        soundSizeListener = listener;
    }

    public void start(final RecordConfig config, final String dir) {
        if (state == RecordState.RECORDING) {
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        state = RecordState.RECORDING;
        mainHandler.post(() -> {
            if (stateListener != null) {
                stateListener.onStateChange(RecordState.RECORDING);
            }
            soundTick.run();
        });
    }

    public void stop(final RecordConfig config, final String dir) {
        if (state != RecordState.RECORDING) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - startedAt;
        state = RecordState.IDLE;
        final File file = new File(dir, "record_"
                + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date())
                + config.getFormat().getExtension());
        String error = null;
        try {
            write(file, config, millis);
        } catch (IOException e) {
            error = "could not write " + file + ": " + e.getMessage();
        }
        final String failure = error;
        mainHandler.post(() -> {
            if (stateListener != null) {
                stateListener.onStateChange(RecordState.STOP);
            }
            if (failure != null) {
                if (stateListener != null) {
                    stateListener.onError(failure);
                }
            } else if (resultListener != null) {
                resultListener.onResult(file);
            }
            if (stateListener != null) {
                stateListener.onStateChange(RecordState.IDLE);
            }
        });
    }

    private static void write(File file, RecordConfig config, long millis) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            if (config.getFormat() == RecordConfig.RecordFormat.MP3) {
                // The configured sample rate is not read for MP3 here, so frames are always 44.1
                // kHz; the library's encoder uses the configured rate.
                long frames = Math.max(1, millis * 44100 / 1000 / MP3_FRAME_SAMPLES);
                byte[] frame = new byte[MP3_FRAME_BYTES];
                // sync, MPEG-1, Layer III, no CRC | 32 kbit/s, 44.1 kHz, no padding | mono
                frame[0] = (byte) 0xFF;
                frame[1] = (byte) 0xFB;
                frame[2] = (byte) 0x10;
                frame[3] = (byte) 0xC0;
                // The zero side info and main data decode to silence.
                for (long i = 0; i < frames; i++) {
                    out.write(frame);
                }
                return;
            }
            int sampleRate = config.getSampleRate();
            // Always two bytes per sample: the stub never reads the config's encoding, so an 8-bit
            // setting still gives 16-bit data, while the library's recorder records with the
            // configured encoding.
            int dataBytes = (int) (millis * sampleRate / 1000) * 2;
            if (config.getFormat() == RecordConfig.RecordFormat.WAV) {
                out.writeBytes("RIFF");
                out.writeInt(Integer.reverseBytes(36 + dataBytes));
                out.writeBytes("WAVEfmt ");
                out.writeInt(Integer.reverseBytes(16));
                out.writeShort(Short.reverseBytes((short) 1)); // PCM
                out.writeShort(Short.reverseBytes((short) 1)); // mono
                out.writeInt(Integer.reverseBytes(sampleRate));
                out.writeInt(Integer.reverseBytes(sampleRate * 2));
                out.writeShort(Short.reverseBytes((short) 2));
                out.writeShort(Short.reverseBytes((short) 16));
                out.writeBytes("data");
                out.writeInt(Integer.reverseBytes(dataBytes));
            }
            out.write(new byte[dataBytes]);
        }
    }
}
