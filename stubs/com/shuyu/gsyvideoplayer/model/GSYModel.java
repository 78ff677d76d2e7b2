// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java) GSYModel: what a player is prepared
// with.
package com.shuyu.gsyvideoplayer.model;

import java.util.Map;

public class GSYModel {
    private final String url;
    private final Map<String, String> mapHeadData;
    private final float speed;
    private final boolean cache;

    /**
     * This stub drops looping, cachePath and overrideExtension, which GSYVideoPlayer's GSYModel
     * keeps.
     */
    public GSYModel(String url, Map<String, String> mapHeadData, boolean looping, float speed, boolean cache,
                    java.io.File cachePath, String overrideExtension) {
        this.url = url;
        this.mapHeadData = mapHeadData;
        this.speed = speed;
        this.cache = cache;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getMapHeadData() {
        return mapHeadData;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isCache() {
        return cache;
    }
}
