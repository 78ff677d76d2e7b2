package com.privetix.lgwietls.word.audio;

/**
 * Player events of {@link MediaPlayerHelp}. onPrepared receives the duration in milliseconds,
 * onError the path that failed.
 */
public interface OnMediaPlayerHelperListener {

    /**
     * 缓冲好
     */
    void onPrepared(int totalTime);

    /**
     * 开始播放
     */
    void onStart();

    /**
     * 播放结束
     */
    void onComplete();

    /**
     * 播放继续
     */
    void onResume();

    /**
     * 播放暂停
     */
    void onPause();

    /**
     * 播放停止
     */
    void onStop();

    /**
     * 播放出错
     *
     * @param path 播放的资源地址
     */
    void onError(String path);
}
