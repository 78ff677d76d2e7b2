// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk) V2TIMManager. The IM service runs on
// Tencent's machines and the served SDK needs its native library, so this stand-in keeps the
// session here: initSDK, login (a user id and a non-empty user sig), joining and leaving groups,
// and sending custom messages, which succeed while logged in (and, for a group, while in it).
// Messages reach the other members of a group or the other user on their own machines; none of
// them is on this one, so nothing arrives by itself: what the service would deliver from another
// member (a teacher's class events, a classmate's chat) is handed in through deliverGroupCustomMessage
// and deliverC2CCustomMessage, and reaches the listeners as the SDK reports it. Results arrive on the
// main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int ERR_SDK_NOT_INITIALIZED = 6013;
    private static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final int ERR_SVR_GROUP_NOT_FOUND = 10010;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new ArrayList<>();
    private final Set<String> joinedGroups = new HashSet<>();
    private boolean initialized;
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        initialized = true;
        if (listener != null) {
            handler.post(listener::onConnectSuccess);
        }
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        loginUser = null;
        joinedGroups.clear();
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            error(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            error(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        success(callback);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        joinedGroups.clear();
        success(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(groupID)) {
            error(callback, ERR_SVR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        joinedGroups.add(groupID);
        success(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        joinedGroups.remove(groupID);
        success(callback);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (TextUtils.isEmpty(userID)) {
            error(callback, ERR_INVALID_PARAMETERS, "userID is empty");
            return null;
        }
        V2TIMMessage message = newMessage(customData);
        message.userID = userID;
        value(callback, message);
        return message.msgID;
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (!joinedGroups.contains(groupID)) {
            error(callback, ERR_SVR_GROUP_NOT_FOUND, "not a member of group " + groupID);
            return null;
        }
        V2TIMMessage message = newMessage(customData);
        message.groupID = groupID;
        value(callback, message);
        return message.msgID;
    }

    /**
     * A group message from another member, as the service delivers it: it reaches the listeners
     * while this user is logged in and in the group.
     */
    public void deliverGroupCustomMessage(final String groupID, final String fromUserID, final byte[] customData) {
        if (loginUser == null || !joinedGroups.contains(groupID)) return;
        final V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
        sender.userID = fromUserID;
        handler.post(() -> {
            for (V2TIMSimpleMsgListener listener : new ArrayList<>(simpleMsgListeners)) {
                listener.onRecvGroupCustomMessage(UUID.randomUUID().toString(), groupID, sender, customData);
            }
        });
    }

    /**
     * A one-to-one message from another user, as the service delivers it while logged in.
     */
    public void deliverC2CCustomMessage(final String fromUserID, final byte[] customData) {
        if (loginUser == null) return;
        final V2TIMUserInfo sender = new V2TIMUserInfo();
        sender.userID = fromUserID;
        handler.post(() -> {
            for (V2TIMSimpleMsgListener listener : new ArrayList<>(simpleMsgListeners)) {
                listener.onRecvC2CCustomMessage(UUID.randomUUID().toString(), sender, customData);
            }
        });
    }

    private V2TIMMessage newMessage(byte[] customData) {
        V2TIMMessage message = new V2TIMMessage();
        message.msgID = UUID.randomUUID().toString();
        message.sender = loginUser;
        message.customData = customData;
        message.timestamp = System.currentTimeMillis() / 1000;
        return message;
    }

    private void success(V2TIMCallback callback) {
        if (callback != null) handler.post(callback::onSuccess);
    }

    private void error(V2TIMCallback callback, int code, String desc) {
        if (callback != null) handler.post(() -> callback.onError(code, desc));
    }

    private <T> void value(V2TIMValueCallback<T> callback, T t) {
        if (callback != null) handler.post(() -> callback.onSuccess(t));
    }

    private <T> void error(V2TIMValueCallback<T> callback, int code, String desc) {
        if (callback != null) handler.post(() -> callback.onError(code, desc));
    }
}
