// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java) OrientationUtils: turns the screen
// for the full-screen player. Following the sensor is off when disabled (setEnable(false)); only
// the clicks turn the screen.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private boolean enable = true;
    private int screenType;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * Landscape from portrait, portrait from landscape.
     */
    public void resolveByClick() {
        if (screenType == 0) {
            screenType = 1;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            screenType = 0;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Back to portrait; returns the delay (ms) before the player may leave full screen.
     */
    public int backToProtVideo() {
        if (screenType > 0) {
            screenType = 0;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return 500;
        }
        return 0;
    }

    public int getScreenType() {
        return screenType;
    }
}
