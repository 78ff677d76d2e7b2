package com.privetix.lgwvideo.audio;

import com.danikula.videocache.HttpProxyCacheServer;
import com.privetix.common.common.app.Application;

/**
 * The caching proxy that audio plays through: files go to the audio cache folder (CachesUtil),
 * named by the MD5 of their address (Md5FileNameGenerator).
 */
public class HttpProxyCacheUtil {
    private static HttpProxyCacheServer audioProxy;

    public static synchronized HttpProxyCacheServer getAudioProxy() {
        if (audioProxy == null) {
            audioProxy = new HttpProxyCacheServer.Builder(Application.getInstance())
                    .cacheDirectory(CachesUtil.getMediaCacheFile(CachesUtil.AUDIO))
                    .fileNameGenerator(new Md5FileNameGenerator())
                    .build();
        }
        return audioProxy;
    }
}
