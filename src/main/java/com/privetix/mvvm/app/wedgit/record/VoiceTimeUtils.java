package com.privetix.mvvm.app.wedgit.record;

/**
 * A span of seconds split into hours, minutes and seconds, e.g. 3725 gives 1, 2 and 5.
 */
public class VoiceTimeUtils {

    public long mSpanHour;
    public long mSpanMinute;
    public long mSpanSecond;

    public static VoiceTimeUtils timeSpanSecond(long second) {
        VoiceTimeUtils span = new VoiceTimeUtils();
        span.mSpanHour = second / 3600;
        span.mSpanMinute = second % 3600 / 60;
        span.mSpanSecond = second % 60;
        return span;
    }
}
