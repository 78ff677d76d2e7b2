/*
 * Wraps the IM SDK, TRTC and the whiteboard for one classroom session. The expected order starts
 * with joinClassroom, which logs in to IM and then joins the group named by the room id.
 * enterTRTCRoom and initTEduBoard follow, both reusing the user id, signature and room id that
 * joinClassroom stored, and quitClassroom undoes all three and logs out. Incoming custom messages
 * and TRTC stream events fan out to listener lists, each iterated over a copy so a listener can
 * add or remove itself during a callback.
 */
package com.privetix.tencentlive.core;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The classroom's link to Tencent's services for one student: IM (the room's group carries chat and
 * class events as custom messages; the teacher talks to one student by C2C messages), TRTC (the
 * teacher's audio and video, the student's microphone and camera) and the whiteboard. The room id
 * is also the IM group id and the board's class id.
 */
public class LiveManager {
    public static final String MODULE_IMSDK = "IMSDK";
    public static final String MODULE_TRTC = "TRTC";

    /**
     * Results of the asynchronous calls. The module argument is MODULE_IMSDK or MODULE_TRTC and
     * says which service reported the error.
     */
    public interface TICCallback<T> {
        void onSuccess(T data);

        void onError(String module, int errCode, String errMsg);
    }

    /**
     * Custom messages received from other members, by their IM user id.
     */
    public interface TICMessageListener {
        void onTICRecvGroupCustomMessage(String fromUserId, byte[] data);

        void onTICRecvCustomMessage(String fromUserId, byte[] data);
    }

    /**
     * Streams of other members becoming available or not, and the room being left.
     */
    public interface TICEventListener {
        void onTICUserVideoAvailable(String userId, boolean available);

        void onTICUserSubStreamAvailable(String userId, boolean available);

        void onTICUserAudioAvailable(String userId, boolean available);

        void onTICVideoDisconnect(int errCode, String errMsg);
    }

    private final Context mContext;
    /**
     * TRTC and board authentication reuse this id, the same one that initialized IM in the
     * constructor.
     */
    private final int mSdkAppId;
    private final List<TICMessageListener> mMessageListeners = new ArrayList<>();
    private final List<TICEventListener> mEventListeners = new ArrayList<>();
    /**
     * User id, signature and room id are set by joinClassroom and read by enterTRTCRoom,
     * initTEduBoard and the message sends. Before joinClassroom they are null or 0.
     */
    private String mUserId;
    private String mUserSig;
    private int mRoomId;
    private TRTCCloud mTrtcCloud;
    private TEduBoardController mBoard;
    /**
     * Pending callback for enterTRTCRoom. onEnterRoom takes it and clears it, so each enter
     * delivers at most one result.
     */
    private TICCallback<Object> mEnterRoomCallback;

    private final V2TIMSimpleMsgListener mMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            // C2C messages are passed on from any sender, without the room check that group
            // messages get.
            for (TICMessageListener l : new ArrayList<>(mMessageListeners)) {
                l.onTICRecvCustomMessage(sender.getUserID(), customData);
            }
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            // Only the room's own group is passed on.
            if (!String.valueOf(mRoomId).equals(groupID)) return;
            for (TICMessageListener l : new ArrayList<>(mMessageListeners)) {
                l.onTICRecvGroupCustomMessage(sender.getUserID(), customData);
            }
        }
    };

    private final TRTCCloudListener mTrtcListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // The callback is read and cleared before use, so a later onEnterRoom with no new
            // enterTRTCRoom call reaches nobody.
            TICCallback<Object> callback = mEnterRoomCallback;
            mEnterRoomCallback = null;
            if (callback == null) return;
            // TRTC reports a non-negative elapsed time in milliseconds on success and a negative
            // error code on failure. That code becomes errCode.
            if (result >= 0) {
                callback.onSuccess(result);
            } else {
                callback.onError(MODULE_TRTC, (int) result, "进入音视频房间失败");
            }
        }

        @Override
        public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
            // Every TRTC error is reported to the listeners as a disconnect, with the SDK's code
            // and message.
            for (TICEventListener l : new ArrayList<>(mEventListeners)) {
                l.onTICVideoDisconnect(errCode, errMsg);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            for (TICEventListener l : new ArrayList<>(mEventListeners)) {
                l.onTICUserVideoAvailable(userId, available);
            }
        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            for (TICEventListener l : new ArrayList<>(mEventListeners)) {
                l.onTICUserSubStreamAvailable(userId, available);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            for (TICEventListener l : new ArrayList<>(mEventListeners)) {
                l.onTICUserAudioAvailable(userId, available);
            }
        }
    };

    public LiveManager(Context context, int sdkAppId) {
        // Keeps the application context, so holding this manager does not hold an activity.
        mContext = context.getApplicationContext();
        mSdkAppId = sdkAppId;
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_NONE);
        // IM is initialized once per manager, with logging off and no SDK connection listener.
        V2TIMManager.getInstance().initSDK(mContext, sdkAppId, config, null);
    }

    public void addIMMessageListener(TICMessageListener listener) {
        // Duplicates are ignored, so a listener added twice is still called once per message.
        if (!mMessageListeners.contains(listener)) mMessageListeners.add(listener);
    }

    public void removeIMMessageListener(TICMessageListener listener) {
        mMessageListeners.remove(listener);
    }

    public void addEventListener(TICEventListener listener) {
        if (!mEventListeners.contains(listener)) mEventListeners.add(listener);
    }

    public void removeEventListener(TICEventListener listener) {
        mEventListeners.remove(listener);
    }

    /**
     * Logs in to IM as userId, then joins the room's group. The error's module says which step
     * failed.
     */
    public void joinClassroom(String userId, String userSig, int roomId, final TICCallback<Object> callback) {
        mUserId = userId;
        mUserSig = userSig;
        mRoomId = roomId;
        // Registered before login; quitClassroom removes it again.
        V2TIMManager.getInstance().addSimpleMsgListener(mMsgListener);
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The group id is the room id as decimal text; for example, room 1234 joins group
                // "1234". The empty string is the join message.
                V2TIMManager.getInstance().joinGroup(String.valueOf(mRoomId), "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        // Success carries the room id, boxed as an Integer.
                        callback.onSuccess(mRoomId);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE_IMSDK, code, desc);
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }
        });
    }

    /**
     * Enters the room's audio and video as an audience member: the teacher's streams are then
     * reported to the event listeners.
     */
    public void enterTRTCRoom(TICCallback<Object> callback) {
        // sharedInstance returns one TRTC object per process, so the listener set here replaces
        // any earlier one.
        mTrtcCloud = TRTCCloud.sharedInstance(mContext);
        mTrtcCloud.setListener(mTrtcListener);
        // Stored before enterRoom so that onEnterRoom finds it. A second call before the result
        // arrives replaces the first callback, which then never fires.
        mEnterRoomCallback = callback;
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = mSdkAppId;
        params.userId = mUserId;
        params.userSig = mUserSig;
        params.roomId = mRoomId;
        // The audience role in the live scene enters the room without publishing any local stream.
        params.role = TRTCCloudDef.TRTCRoleAudience;
        mTrtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    /**
     * Null until enterTRTCRoom.
     */
    public TRTCCloud getTRTCClound() {
        return mTrtcCloud;
    }

    /**
     * Opens the board of the room for viewing only (no drawing tools).
     */
    public TEduBoardController initTEduBoard() {
        // One board controller per manager; later calls run init again on the same controller.
        if (mBoard == null) {
            mBoard = new TEduBoardController(mContext);
        }
        TEduBoardController.TEduBoardInitParam param = new TEduBoardController.TEduBoardInitParam();
        param.toolType = 0;
        param.drawEnable = false;
        param.contentFitMode = 1;
        // Authenticates with the same app id, user and signature as IM, and uses the room id as
        // the board's class id.
        mBoard.init(new TEduBoardController.TEduBoardAuthParam(mSdkAppId, mUserId, mUserSig), mRoomId, param);
        return mBoard;
    }

    public TEduBoardController getBoardController() {
        return mBoard;
    }

    public void unitTEduBoard() {
        if (mBoard != null) {
            // The controller is kept after uninit, so initTEduBoard can initialize it again.
            mBoard.uninit();
        }
    }

    /**
     * Sends to the group named by the current room id. Both outcomes call the callback, so it has
     * to be non-null.
     */
    public void sendGroupCustomMessage(byte[] data, final TICCallback callback) {
        V2TIMManager.getInstance().sendGroupCustomMessage(data, String.valueOf(mRoomId),
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        callback.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE_IMSDK, code, desc);
                    }
                });
    }

    /**
     * Sends to one user by IM id, outside the group; the callback has to be non-null here too.
     */
    public void sendC2CCustomMessage(String userId, byte[] data, final TICCallback<V2TIMMessage> callback) {
        V2TIMManager.getInstance().sendC2CCustomMessage(data, userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }
        });
    }

    /**
     * Leaves audio and video, the board and the group, and logs out of IM.
     */
    public void quitClassroom(final TICCallback<Object> callback) {
        // Runs only if enterTRTCRoom has run. It stops the local preview and microphone, leaves
        // the room, and then drops the listener so no later TRTC event reaches the listeners.
        if (mTrtcCloud != null) {
            mTrtcCloud.stopLocalPreview();
            mTrtcCloud.stopLocalAudio();
            mTrtcCloud.exitRoom();
            mTrtcCloud.setListener(null);
        }
        unitTEduBoard();
        V2TIMManager.getInstance().removeSimpleMsgListener(mMsgListener);
        // The group result is ignored and logout follows either way, so the callback reports only
        // the logout outcome.
        V2TIMManager.getInstance().quitGroup(String.valueOf(mRoomId), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                logout(callback);
            }

            @Override
            public void onError(int code, String desc) {
                logout(callback);
            }
        });
    }

    /**
     * Unlike the other methods, this one allows a null callback, and then the logout result is
     * dropped.
     */
    private void logout(final TICCallback<Object> callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(MODULE_IMSDK, code, desc);
            }
        });
    }
}
