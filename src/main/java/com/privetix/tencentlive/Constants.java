package com.privetix.tencentlive;

/**
 * Settings of the live classroom and the student's online time of the class in progress.
 */
public class Constants {

    /**
     * The app's SDKAppID in Tencent's cloud (IM, TRTC and the board share it). The code does not
     * give the real one; 0 stands for it.
     */
    public static final int LIVE_SDK_APP_ID = 0;

    /**
     * Seconds online counted before the current timer started, kept while the app runs.
     */
    private static long liveOnlineTime;

    public static long getLiveOnlineTime() {
        return liveOnlineTime;
    }

    public static void setLiveOnlineTime(long time) {
        liveOnlineTime = time;
    }
}
