package com.privetix.lgwietls.word.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.privetix.common.utils.LogUtil;

/**
 * 单词音频播放帮助类: one process-wide player for word and sentence audio.
 */
public class MediaPlayerHelp {

    private static MediaPlayerHelp instance;

    /**
     * Nulled by destory(); setPath recreates it.
     */
    private MediaPlayer mMediaPlayer;

    private OnMediaPlayerHelperListener onMediaPlayerHelperListener;

    private String mPath;

    public static MediaPlayerHelp getInstance() {
        if (instance == null) {
            synchronized (MediaPlayerHelp.class) {
                if (instance == null) {
                    instance = new MediaPlayerHelp();
                }
            }
        }
        return instance;
    }

    private MediaPlayerHelp() {
    }

    public MediaPlayerHelp setOnMediaPlayerHelperListener(OnMediaPlayerHelperListener listener) {
        this.onMediaPlayerHelperListener = listener;
        return this;
    }

    /**
     * @param path       音频url地址
     * @param isAutoPlay 缓冲好后是否自动播放
     */
    public MediaPlayerHelp setPath(final String path, final boolean isAutoPlay) {
        LogUtil.logI(getClass().getSimpleName(), path);
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        // Back to idle, which setDataSource requires.
        mMediaPlayer.reset();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPath = path;
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.reset();
                if (onMediaPlayerHelperListener != null) {
                    onMediaPlayerHelperListener.onError(path);
                }
                return true;
            }
        });
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (isAutoPlay) {
                    start();
                }
                if (onMediaPlayerHelperListener != null) {
                    onMediaPlayerHelperListener.onPrepared(mp.getDuration());
                }
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                if (onMediaPlayerHelperListener != null) {
                    onMediaPlayerHelperListener.onComplete();
                }
            }
        });
        try {
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            mMediaPlayer.reset();
            if (onMediaPlayerHelperListener != null) {
                onMediaPlayerHelperListener.onError(path);
            }
        }
        return this;
    }

    /**
     * 获取播放地址
     */
    public String getPath() {
        return mPath;
    }

    public void start() {
        if (mMediaPlayer == null || mMediaPlayer.isPlaying()) {
            return;
        }
        mMediaPlayer.start();
        if (onMediaPlayerHelperListener != null) {
            onMediaPlayerHelperListener.onStart();
        }
    }

    /**
     * 继续播放
     */
    public void resume() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        if (onMediaPlayerHelperListener != null) {
            onMediaPlayerHelperListener.onResume();
        }
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        if (onMediaPlayerHelperListener != null) {
            onMediaPlayerHelperListener.onPause();
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        mPath = null;
        if (mMediaPlayer != null) {
            // Back to idle: the next setPath starts over.
            mMediaPlayer.reset();
        }
        if (onMediaPlayerHelperListener != null) {
            onMediaPlayerHelperListener.onStop();
        }
    }

    /**
     * 销毁播放
     */
    public void destory() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mPath = null;
        }
    }
}
