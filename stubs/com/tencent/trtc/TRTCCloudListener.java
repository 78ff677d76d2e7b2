// Stand-in for Tencent TRTC SDK (com.tencent.liteav:LiteAVSDK_TRTC) TRTCCloudListener: the room's
// events, each a no-op unless overridden.
package com.tencent.trtc;

import android.os.Bundle;

public abstract class TRTCCloudListener {
    /**
     * @param result the ms entering took, or a negative error code
     */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onSwitchRole(int errCode, String errMsg) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserSubStreamAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }
}
