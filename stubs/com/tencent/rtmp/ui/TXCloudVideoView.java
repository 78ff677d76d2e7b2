// Stand-in for Tencent LiteAV (com.tencent.liteav:LiteAVSDK_TRTC) TXCloudVideoView: the view a
// stream is rendered into. Rendering is the SDK's native work, so it stays an empty frame here that
// remembers whose stream it shows.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private String userId;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
