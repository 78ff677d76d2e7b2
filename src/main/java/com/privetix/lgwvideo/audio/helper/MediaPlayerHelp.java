/*
 * Wraps one shared Android MediaPlayer for audio, reached through a lazily created singleton bound
 * to the application context. setPath sends a remote URL through the caching proxy, while
 * setLocalPath plays a path directly. Both reset the player, prepare asynchronously and report
 * prepare, completion and errors to the helper listener. start, pause, resume, stop and seekTo
 * then drive the player, and while a progress listener is set, start launches a background thread
 * that polls the position and passes it through a Handler. destory releases the player and ends
 * that thread.
 */
package com.privetix.lgwvideo.audio.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.common.common.app.Application;
import com.privetix.common.utils.HtmlUtil;
import com.privetix.common.utils.LogUtil;
import com.privetix.lgwvideo.audio.HttpProxyCacheUtil;

/**
 * 音频播放帮助类
 */

public class MediaPlayerHelp {

    private MediaPlayer mMediaPlayer;

    private OnMediaPlayerHelperListener onMeidaPlayerHelperListener;

    private OnProgressListener onProgressListener;

    private String mPath;

    private Context mContext;

    private boolean isPause;

    public MediaPlayerHelp setOnMediaPlayerHelperListener(OnMediaPlayerHelperListener listener) {
        this.onMeidaPlayerHelperListener = listener;
        return this;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    private static MediaPlayerHelp instance;

    /**
     * The first call builds the instance, so the no-argument Handler below binds to the looper of
     * the thread making that call.
     */
    public static MediaPlayerHelp getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerHelp.class) {
                if (instance == null) {
                    instance = new MediaPlayerHelp(Application.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * @param isAutoPlay 是否是自动播放
     * @param path       视频/音频url地址
     */
    public MediaPlayerHelp setPath(final String path, final boolean isAutoPlay) {
        LogUtil.logI(getClass().getSimpleName(), path);

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.reset();
        }
        // reset moves the player to the idle state from any earlier state, which setDataSource
        // requires.
        mMediaPlayer.reset();
        //音频流类型为音乐
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Returning true marks the error as handled, so MediaPlayer does not follow it with the
        // completion callback; the listener gets the raw path.
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mMediaPlayer.reset();
                if (onMeidaPlayerHelperListener != null) {
                    onMeidaPlayerHelperListener.onError(path);
                }
                return true;
            }
        });
        mPath = path;
        // The URL is normalized with HtmlUtil before it reaches the proxy, while mPath keeps the
        // raw value that getPath returns.
        String urlStr = HtmlUtil.fromHtml(HtmlUtil.replaceSpace(path)).toString();
        try {
            // 加载缓存
            String proxyUrl = HttpProxyCacheUtil.getAudioProxy().getProxyUrl(urlStr);
            // If the proxy lookup or setDataSource throws, the listener gets onError, but
            // prepareAsync below is still attempted.
            mMediaPlayer.setDataSource(proxyUrl);

        } catch (Exception e) {
            e.printStackTrace();
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onError(path);
            }
        }
        // An IllegalStateException from prepareAsync is only logged; a successful prepare reports
        // back through the prepared listener.
        try {
            //准备播放
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // With autoplay, start() runs before the listener's onPrepared, so onStart reaches
                // the listener first; the duration passed on is in milliseconds.
                if (isAutoPlay) {
                    start();
                }
                if (onMeidaPlayerHelperListener != null) {
                    onMeidaPlayerHelperListener.onPrepared(mp.getDuration());
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After completion the player is reset to idle, so a replay needs a new setPath or
                // setLocalPath call, not just start.
                mMediaPlayer.reset();
                if (onMeidaPlayerHelperListener != null) {
                    onMeidaPlayerHelperListener.onComplete();
                }
            }
        });
        return this;
    }

    /**
     * 设置本地的视频/音频文件
     */
    public MediaPlayerHelp setLocalPath(final String path, final boolean isAutoPlay) {
        LogUtil.logI(getClass().getSimpleName(), path);
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.reset();
        }
        mMediaPlayer.reset();
        //音频流类型为音乐
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mMediaPlayer.reset();
                if (onMeidaPlayerHelperListener != null) {
                    onMeidaPlayerHelperListener.onError(path);
                }
                return true;
            }
        });
        mPath = path;
        try {
            //加载播放地址链接
            mMediaPlayer.setDataSource(path);
        } catch (Exception e) {
            e.printStackTrace();
            if (onMeidaPlayerHelperListener != null) {
                onMeidaPlayerHelperListener.onError(path);
            }
        }
        try {
            //准备播放
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (isAutoPlay) {
                    start();
                }
                if (onMeidaPlayerHelperListener != null) {
                    onMeidaPlayerHelperListener.onPrepared(mp.getDuration());
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mMediaPlayer.reset();
                if (onMeidaPlayerHelperListener != null) {
                    onMeidaPlayerHelperListener.onComplete();
                }
            }
        });
        return this;
    }


    /**
     * 继续播放录音
     */
    public void resume() {
        isPause = false;
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
        if (onMeidaPlayerHelperListener != null) {
            // The listener's onResume fires even when there is no player.
            onMeidaPlayerHelperListener.onResume();
        }
    }

    /**
     * 获取播放播放地址
     */
    public String getPath() {
        return mPath;
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the position in milliseconds sent by AudioThread.
            int progress = msg.what;
            if (onProgressListener != null) {
                onProgressListener.onProgress(progress);
            }
        }
    };

    private MediaPlayerHelp(Context mContext) {
        this.mContext = mContext;
        mMediaPlayer = new MediaPlayer();
    }

    /**
     * Needs a player: after destory, call setPath or setLocalPath before start. It returns without
     * callbacks when already playing, and it starts the progress thread only if a progress
     * listener was set before the call.
     */
    public void start() {
        //是否正在播放
        if (mMediaPlayer.isPlaying()) {
            return;
        }
        mMediaPlayer.start();
        if (onMeidaPlayerHelperListener != null) {
            onMeidaPlayerHelperListener.onStart();
        }
        isPause = false;
        if (onProgressListener != null) {
            startListenerProgress();
        }
    }

    /**
     * volatile, so the polling loop sees the null written by destory and exits; the loop also
     * compares it with its own thread to decide whether to keep going.
     */
    private volatile Thread progressThread;

    /**
     * Launches the thread running the loop below, unless one is already running.
     */
    private void startListenerProgress() {
        // An alive thread is kept, so calling start again after pause does not stack pollers.
        if (progressThread != null && progressThread.isAlive()) {
            return;
        }
        AudioThread audioThread = new AudioThread();
        progressThread = new Thread(audioThread);
        progressThread.start();
    }

    class AudioThread implements Runnable {

        @Override
        public void run() {
            // Checks every 100 ms and posts only while playing. Exceptions are caught, so the loop
            // keeps running after the player is released or nulled, until destory() ends it.
            while (progressThread == Thread.currentThread()) {
                try {//延时监听进度
                    Thread.sleep(100);
                    if (mMediaPlayer != null && mMediaPlayer.isPlaying() && condition()) {
                        int currentPosition = mMediaPlayer.getCurrentPosition();
                        // The position goes in the what field: 2.5 s into the track posts
                        // what=2500.
                        handler.sendEmptyMessage(currentPosition);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    private boolean condition = true;

    private boolean condition() {
        return condition;
    }

    private void setCondition(boolean condition) {
        this.condition = condition;
    }

    /**
     * 暂停播放
     */
    public void pause() {
        isPause = true;
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        if (onMeidaPlayerHelperListener != null) {
            // The listener's onPause fires even when there is no player.
            onMeidaPlayerHelperListener.onPause();
        }
    }


    /**
     * 销毁播放
     */
    public void destory() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            // Nulling the released player makes the next setPath or setLocalPath build a new one.
            mMediaPlayer = null;
            mPath = null;
        }
        // Clearing progressThread ends AudioThread's loop at its next check, and removing queued
        // messages keeps stale positions from reaching the progress listener.
        progressThread = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 停止播放
     */
    public void stop() {

        mPath = null;
        if (mMediaPlayer != null) {
            // The stopped player must be reset through setPath or setLocalPath before it can play
            // again.
            mMediaPlayer.stop();
        }
        if (onMeidaPlayerHelperListener != null) {
            onMeidaPlayerHelperListener.onStop();
        }
    }

    /**
     * 播放进度
     *
     * @param progress 秒
     */
    public void seekTo(int progress) {
        if (mMediaPlayer != null) {
            // progress is in seconds, so seekTo(5) seeks to 5000 ms; from API 26, SEEK_CLOSEST
            // seeks to the nearest frame instead of a sync point.
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                mMediaPlayer.seekTo(progress * 1000L, MediaPlayer.SEEK_CLOSEST);
            } else {
                mMediaPlayer.seekTo(progress * 1000);
            }

        }
    }

    /**
     * 音频播放的倍速播放
     */
    public void setSpeed(float speed){
        // Only applies while playing; otherwise the request is dropped without notice. Below API
        // 23 PlaybackParams is unavailable, so a toast is shown instead.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
                PlaybackParams param = new PlaybackParams();
                param.setSpeed(speed);
                mMediaPlayer.setPlaybackParams(param);
            }else {
                ToastUtils.showShort("暂不支持倍速播放");
            }
        }
    }
}
