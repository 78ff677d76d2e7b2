/*
 * Default listener that only logs prepare with the duration, start and errors; the other callbacks
 * are empty, so subclasses can override just the ones they need.
 */
package com.privetix.lgwvideo.audio.helper;

import com.privetix.common.utils.LogUtil;

/**
 * 默认的监听空实现
 */

public class DefaultPlayerListener implements OnMediaPlayerHelperListener {

    @Override
    public void onPrepared(int duration) {
        LogUtil.logI(getClass().getSimpleName(), "播放准备完毕" + duration);
    }

    @Override
    public void onStart() {
        LogUtil.logI(getClass().getSimpleName(), "播放开始了");

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onError(String str) {
        // Logs at error level with the failing path appended.
        LogUtil.logE(getClass().getSimpleName(), "播放失败了"+str);
    }
}
