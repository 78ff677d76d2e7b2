// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java) CommonUtil: time text of a position.
package com.shuyu.gsyvideoplayer.utils;

import java.util.Locale;

public class CommonUtil {

    /**
     * ms as "mm:ss", or "h:mm:ss" from an hour on; negative or zero gives "00:00".
     */
    public static String stringForTime(int timeMs) {
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }
}
