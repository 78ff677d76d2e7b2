/*
 * Builds a per-type media cache directory under the app's internal data path and creates it when
 * it is absent.
 */
package com.privetix.lgwvideo.audio;

import com.blankj.utilcode.util.PathUtils;
import com.privetix.common.utils.LogUtil;

import java.io.File;

public class CachesUtil {

    public static final String AUDIO = "audio";// 缓存音频

    /**
     * 获取音频的缓存地址
     */
    public static File getMediaCacheFile(String model) {

        // For model AUDIO the result is the internal app data path followed by cache/lgw/audio.
        String path = PathUtils.getInternalAppDataPath() + File.separator + "cache" + File.separator +  "lgw" + File.separator  + model;
        File cacheFill = new File(path);
        if (!cacheFill.exists()) {
            // mkdirs also creates any missing parent folders; its boolean result is not checked.
            cacheFill.mkdirs();
        }
        LogUtil.logI("CachesUtil", "getMediaCacheFile ; " + path);
        return cacheFill;
    }
}
