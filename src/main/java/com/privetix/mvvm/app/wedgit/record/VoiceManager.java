/*
 * Plays one audio file at a time through a single MediaPlayer held by an app-wide singleton,
 * keeping an optional SeekBar and a VoicePlayCallBack in step with playback. startPlay checks the
 * path, builds and prepares a fresh player, reports the total length, and starts a Handler loop.
 * Every 100 ms, while the state is PLAY_DOING, that loop pushes the position to the bar and the
 * callback. continueOrPausePlay moves between PLAY_DOING, PLAY_PAUSE and PLAY_STOP, and the seek
 * bar listener pauses during a drag and resumes afterwards if playback was running. Completion or
 * stopPlay releases the player and sets PLAY_STOP, which ends the polling loop.
 */
package com.privetix.mvvm.app.wedgit.record;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.File;

/**
 * 声音管理 播放
 */
public class VoiceManager {

    /**
     * Used both as the handler message id and as the polling delay in milliseconds.
     */
    public final int MSG_TIME_INTERVAL = 100;

    private Context mContext = null;

    public final int MEDIA_STATE_UNDEFINE = 200;
    public final int MEDIA_STATE_RECORD_DOING = 220;
    public final int MEDIA_STATE_PLAY_STOP = 310;
    public final int MEDIA_STATE_PLAY_DOING = 320;
    public final int MEDIA_STATE_PLAY_PAUSE = 330;
    /**
     * Starts as UNDEFINE, in which continueOrPausePlay does nothing until startPlay has run.
     */
    private int mDeviceState = MEDIA_STATE_UNDEFINE;

    // media player
    private MediaPlayer mMediaPlayer = null;

    private VoiceManager.VoicePlayCallBack voicePlayCallBack;

    /**
     * Bar values are in milliseconds: its max is the player duration, and each tick writes
     * getCurrentPosition.
     */
    private SeekBar mSBPlayProgress;
    /**
     * Last path accepted by startPlay(String), kept so that a stopped file can be replayed by
     * continueOrPausePlay.
     */
    private String playFilePath;
    public interface VoicePlayCallBack {
        //开始播放
        void playStart();

        //播放中
        void playDoing(long position, String currentTimeStamp);

        //暂停播放
        void playPause();

        //播放结束
        void playFinish();

        //录音总时长
        void voiceTotalLength(long totalSecond, String timeStamp);
    }

    /**
     * volatile so that a thread skipping the lock in getInstance sees a fully constructed
     * instance.
     */
    private static volatile VoiceManager voiceManager;

    private VoiceManager(Context context) {
        mContext = context;
    }

    /**
     * Double-checked lazy singleton. The first caller's application context is kept, and later
     * contexts are ignored.
     */
    public static VoiceManager getInstance(Context context) {
        if (voiceManager == null) {
            synchronized (VoiceManager.class) {
                if (voiceManager == null) {
                    voiceManager = new VoiceManager(context.getApplicationContext());
                }
            }
        }
        return voiceManager;
    }

    /**
     * 设置回调
     *
     * @param voicePlayCallBack
     */
    public void setVoicePlayListener(VoiceManager.VoicePlayCallBack voicePlayCallBack) {
        this.voicePlayCallBack = voicePlayCallBack;
    }

    /**
     * 声音进度条拖动监听
     */
    public void setSeekBarListener(SeekBar progress) {
        // Passing null only drops this manager's reference; the previously set bar keeps its
        // listener.
        mSBPlayProgress = progress;
        if(progress != null) {
            mSBPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // On release the player is moved to the bar position, and playback and polling
                    // restart only if playback was running when the drag began.
                    seektoMedia(mMediaPlayer, mSBPlayProgress.getProgress());
                    if (mSavedState == MEDIA_STATE_PLAY_DOING) {
                        playMedia(mMediaPlayer);
                        mHandler.sendEmptyMessage(MSG_TIME_INTERVAL);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Polling is halted so that ticks do not overwrite the bar while the user
                    // drags it.
                    mHandler.removeMessages(MSG_TIME_INTERVAL);
                    mSavedState = mDeviceState;
                    if (mSavedState == MEDIA_STATE_PLAY_DOING) {
                        pauseMedia(mMediaPlayer);
                    }
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Also runs for setProgress calls from the polling tick; no tick is pending at
                    // that moment, because the tick reposts itself only after updating the bar.
                    mHandler.removeMessages(MSG_TIME_INTERVAL);

                    // Example: progress 65432 ms gives second 65, which is reported to the
                    // callback with its hh:mm:ss text.
                    long second = progress / 1000;

                    VoiceTimeUtils voiceTimeUtils = VoiceTimeUtils.timeSpanSecond(second);

                    String timeStamp = String.format("%02d:%02d:%02d", voiceTimeUtils.mSpanHour,
                            voiceTimeUtils.mSpanMinute, voiceTimeUtils.mSpanSecond);

                    if (voicePlayCallBack != null) {
                        voicePlayCallBack.playDoing(second, timeStamp);
                    }

                }
            });
        }
    }



    /**
     * 播放录音
     *
     * @param playFilePath 播放文件路径
     */
    public void startPlay(String playFilePath) {

        // A missing or empty path reports playFinish so callers can reset their UI, and leaves the
        // current player and state as they were.
        if (TextUtils.isEmpty(playFilePath) || !new File(playFilePath).exists()) {
            if (voicePlayCallBack != null) {
                voicePlayCallBack.playFinish();
            }
            Toast.makeText(mContext, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        this.playFilePath = playFilePath;
        startPlay(true);
    }

    public void pausePlayListenFile() {
        // This toggles, so calling it while paused resumes playback.
        continueOrPausePlay();
    }

    public void resumePlayListenFile() {
        if (mMediaPlayer == null)
            return;
        // Acts only in PAUSE, so it never restarts a stopped file or touches a running one.
        if (mDeviceState == MEDIA_STATE_PLAY_PAUSE)
            continueOrPausePlay();
    }

    /**
     * 开始播放
     *
     * @param secondflag 是否重头播放
     */
    private void startPlay(boolean secondflag) {
        try {
            // The previous player is stopped and released first, so only one MediaPlayer exists at
            // a time; a new one is built for every start.
            stopMedia(mMediaPlayer, true);
            mMediaPlayer = null;
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(mPlayCompetedListener);

            if (prepareMedia(mMediaPlayer, playFilePath)) {
                mDeviceState = MEDIA_STATE_PLAY_DOING;
                // Duration is in milliseconds, and integer division drops the remainder, so 59999
                // ms reports 59 seconds.
                long maxSecond = mMediaPlayer.getDuration() / 1000;

                VoiceTimeUtils voiceTimeUtils = VoiceTimeUtils.timeSpanSecond(maxSecond);

                String maxTimeStamp = String.format("%02d:%02d:%02d", voiceTimeUtils.mSpanHour,
                        voiceTimeUtils.mSpanMinute, voiceTimeUtils.mSpanSecond);

                if (voicePlayCallBack != null) {
                    voicePlayCallBack.voiceTotalLength(maxSecond, maxTimeStamp);
                    voicePlayCallBack.playDoing(0, "00:00:00");
                }

                if (mSBPlayProgress != null) {
                    // Math.max keeps the bar max at least 1 when the player reports 0 or -1 for an
                    // unknown duration.
                    mSBPlayProgress.setMax(Math.max(1, mMediaPlayer.getDuration()));// 获得声音持续的时间
                }

                if (secondflag) {
                    if (mSBPlayProgress != null) {
                        mSBPlayProgress.setProgress(0);// 设置进度条位置
                    }
                    // secondflag true restarts from 0; false resumes at the bar position, which is
                    // used when replaying from the stopped state.
                    seektoMedia(mMediaPlayer, 0);
                } else {
                    // Resumes from the bar position, or from the start when no seek bar is set.
                    seektoMedia(mMediaPlayer, mSBPlayProgress != null ? mSBPlayProgress.getProgress() : 0);
                }
                if (playMedia(mMediaPlayer)) {
                    // Removing before sending keeps a single polling chain even if a tick was
                    // already queued.
                    mHandler.removeMessages(MSG_TIME_INTERVAL);
                    mHandler.sendEmptyMessage(MSG_TIME_INTERVAL);
                }
            } else {
                // Preparation failed, for example on an unreadable source, so the state becomes
                // STOP and callers get playFinish.
                mDeviceState = MEDIA_STATE_PLAY_STOP;
                mHandler.removeMessages(MSG_TIME_INTERVAL);
                if (voicePlayCallBack != null) {
                    voicePlayCallBack.playFinish();
                }
            }
        } catch (Exception e) {
            // Errors are only logged; the state keeps whatever value it had when the exception was
            // thrown.
            Log.e("播放出错了", e.getMessage());
        }
    }

    /**
     * 继续播放或暂停播放
     */
    public void continueOrPausePlay() {
        if (mDeviceState == MEDIA_STATE_PLAY_DOING) {
            mDeviceState = MEDIA_STATE_PLAY_PAUSE;
            pauseMedia(mMediaPlayer);
            if (voicePlayCallBack != null) {
                voicePlayCallBack.playPause();
            }
        } else if (mDeviceState == MEDIA_STATE_PLAY_PAUSE) {
            mDeviceState = MEDIA_STATE_PLAY_DOING;
            playMedia(mMediaPlayer);
            mHandler.removeMessages(MSG_TIME_INTERVAL);
            mHandler.sendEmptyMessage(MSG_TIME_INTERVAL);
        }else if(mDeviceState == MEDIA_STATE_PLAY_STOP){
            if(!TextUtils.isEmpty(playFilePath)){
                // From STOP the player is rebuilt with startPlay(false), so playback resumes where
                // the bar was left. After stopPlay that is the last position; after completion the
                // bar was reset to 0.
                startPlay(false);
            }
        }
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        // Pending ticks are dropped, and the state change makes any tick still running exit
        // without reposting.
        mHandler.removeMessages(MSG_TIME_INTERVAL);
        mDeviceState = MEDIA_STATE_PLAY_STOP;
        stopMedia(mMediaPlayer, true);
        mMediaPlayer = null;
    }

    public boolean isPlaying() {
        return mDeviceState == MEDIA_STATE_PLAY_DOING;
    }

    // 播放完毕监听
    private MediaPlayer.OnCompletionListener mPlayCompetedListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            // Uses the mMediaPlayer field, which is the player this listener was attached to in
            // startPlay.
            mDeviceState = MEDIA_STATE_PLAY_STOP;
            mHandler.removeMessages(MSG_TIME_INTERVAL);
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            if(mSBPlayProgress != null)
                mSBPlayProgress.setProgress(0);
            if (voicePlayCallBack != null) {
                voicePlayCallBack.playFinish();
            }
        }
    };

    // ///////////////////////////////////////////////////////////////////////////////////////
    //
    // handler
    //
    // ///////////////////////////////////////////////////////////////////////////////////////
    private String mRecTimePrev;

    private long mRecTimeSum = 0;
    private int mSavedState;
    /**
     * Handler() binds to the looper of the thread that builds the singleton, so getInstance must
     * first run on a thread with a looper, normally the main thread; polling and callbacks then
     * run there.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            try {
                if(msg.what == MSG_TIME_INTERVAL) {
                    // The loop reposts itself only in PLAY_DOING, so pause, stop or completion let
                    // it end after one more tick.
                    if (mDeviceState == MEDIA_STATE_PLAY_DOING) {

                        int position = mMediaPlayer.getCurrentPosition();
                        if (mSBPlayProgress != null)
                            mSBPlayProgress.setProgress(position);

                        VoiceTimeUtils voiceTimeUtils = VoiceTimeUtils.timeSpanSecond(position / 1000);

                        if (voicePlayCallBack != null) {
                            String timeStamp = String.format("%02d:%02d:%02d", voiceTimeUtils.mSpanHour,
                                    voiceTimeUtils.mSpanMinute, voiceTimeUtils.mSpanSecond);

                            voicePlayCallBack.playDoing(position / 1000, timeStamp);
                        }

                        mHandler.sendEmptyMessageDelayed(MSG_TIME_INTERVAL,
                                MSG_TIME_INTERVAL);
                    }
                }
            }catch (Exception e){

            }

        }
    };

    private boolean prepareMedia(MediaPlayer player, String path) {
        boolean result = false;
        try {
            player.setDataSource(path);
            // Synchronous prepare on the calling thread; any exception yields false and leaves the
            // player unprepared.
            player.prepare();
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    private boolean playMedia(MediaPlayer player) {
        boolean result = false;
        if (player != null) {
            try {
                player.start();
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    private boolean seektoMedia(MediaPlayer player, int sec) {
        boolean result = false;
        // Takes milliseconds, as MediaPlayer.seekTo does; negative values are refused without
        // calling the player.
        if (player != null && sec >= 0) {
            try {
                player.seekTo(sec);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    private boolean stopMedia(MediaPlayer player, boolean bRelease) {
        boolean result = false;
        if (player != null) {
            try {
                player.stop();
                if (bRelease)
                    player.release();
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    private boolean pauseMedia(MediaPlayer player) {
        boolean result = false;
        if (player != null) {
            try {
                player.pause();
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    // //////////////////////////////////////////////////////////////////////////////////
    //
    // SD Card
    //
    // //////////////////////////////////////////////////////////////////////////////////
    public static boolean isSDCardAvailable() {
        // True only for the mounted read-write state; read-only media counts as unavailable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File recAudioDir(String path) {
        // Creates the directory and any missing parents when it is absent, and returns the File in
        // every case.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
