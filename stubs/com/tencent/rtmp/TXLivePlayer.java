// Stand-in for Tencent LiteAV (com.tencent.liteav:LiteAVSDK_TRTC) TXLivePlayer, the player of a
// pushed live stream. The stream is on Tencent's machines and decoding is the SDK's native work, so
// the stand-in keeps only the play state: which address plays into which view.
package com.tencent.rtmp;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private TXCloudVideoView playerView;
    private String playUrl;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    /**
     * @return 0 when playing starts, -1 for an empty address or no view
     */
    public int startLivePlay(String url, int playType) {
        if (TextUtils.isEmpty(url) || playerView == null) {
            return -1;
        }
        playUrl = url;
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playUrl = null;
        return 0;
    }

    public boolean isPlaying() {
        return playUrl != null;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
