// Stand-in for Tencent TRTC SDK (com.tencent.liteav:LiteAVSDK_TRTC) TRTCCloud. The audio and video
// of a room come from Tencent's machines and the served SDK needs its native library, so this
// stand-in keeps the room state here: entering and leaving a room (reported to the listener as TRTC
// does), the role, the local camera and microphone switches, the remote views asked for and the
// mute switches. No other member of a room is reachable from this machine and no picture or sound
// is rendered; what the service would report of another member's streams (the teacher's camera,
// microphone, shared screen) is handed in through deliverRemoteUserAvailable. Callbacks arrive on
// the main thread.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {
    private static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;
    private static final int ERR_USER_SIG_INVALID = -3320;
    private static final int ERR_ROOM_ID_INVALID = -3318;

    private static TRTCCloud instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams roomParams;
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    private boolean localAudio;
    private boolean localPreview;
    private boolean remoteAudioMuted;
    private boolean remoteVideoMuted;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        final long result;
        if (params == null) {
            result = ERR_ENTER_ROOM_PARAM_NULL;
        } else if (TextUtils.isEmpty(params.userSig)) {
            result = ERR_USER_SIG_INVALID;
        } else if (params.roomId <= 0) {
            result = ERR_ROOM_ID_INVALID;
        } else {
            roomParams = params;
            role = params.role;
            result = 0;
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onEnterRoom(result < 0 ? result : SystemClock.elapsedRealtime() - start);
            }
        });
    }

    public void exitRoom() {
        boolean wasIn = roomParams != null;
        roomParams = null;
        localAudio = false;
        localPreview = false;
        remoteViews.clear();
        if (wasIn) {
            handler.post(() -> {
                if (listener != null) listener.onExitRoom(0);
            });
        }
    }

    public boolean isInRoom() {
        return roomParams != null;
    }

    public void switchRole(int role) {
        this.role = role;
        handler.post(() -> {
            if (listener != null) listener.onSwitchRole(0, "");
        });
    }

    public int getRole() {
        return role;
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public boolean isLocalAudioOn() {
        return localAudio;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        localPreview = true;
    }

    public void stopLocalPreview() {
        localPreview = false;
    }

    public boolean isLocalPreviewOn() {
        return localPreview;
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        remoteViews.put(userId + "#" + streamType, view);
        if (view != null) view.setUserId(userId);
    }

    public void stopRemoteView(String userId, int streamType) {
        remoteViews.remove(userId + "#" + streamType);
    }

    public void stopAllRemoteView() {
        remoteViews.clear();
    }

    public void muteAllRemoteAudio(boolean mute) {
        remoteAudioMuted = mute;
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
        remoteVideoMuted = mute;
    }

    /**
     * Another member's streams, as the service reports them while this user is in the room.
     */
    public void deliverRemoteUserAvailable(final String userId, final boolean audio, final boolean video, final boolean subStream) {
        if (roomParams == null) return;
        handler.post(() -> {
            if (listener == null) return;
            listener.onUserAudioAvailable(userId, audio);
            listener.onUserVideoAvailable(userId, video);
            listener.onUserSubStreamAvailable(userId, subStream);
        });
    }

    public boolean isRemoteAudioMuted() {
        return remoteAudioMuted;
    }

    public boolean isRemoteVideoMuted() {
        return remoteVideoMuted;
    }
}
