/*
 * Drives the live area of the classroom from the room's callbacks. startLive must come first: it
 * creates the LiveManager and MessageHelp, registers this view for IM and stream events and joins
 * the room, and most other methods return early while those are null. The board container holds
 * one child at a time: the placeholder, the board, the shared screen or the pushed-stream player.
 * Which one is chosen from live_type, isBoardShown and the teacher streams that are available.
 * Group messages are routed by type to chat, questions or grouping, and one-to-one messages are
 * taken as the teacher's calls. quiteClass unregisters, leaves the room and finishes the activity
 * whether leaving succeeds or fails.
 */
package com.privetix.tencentlive.view.live;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.common.utils.JsonUtil;
import com.privetix.factory.persistence.Account;
import com.privetix.tencentlive.Constants;
import com.privetix.tencentlive.MessageHelp;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.core.LiveManager;
import com.privetix.tencentlive.data.GroupData;
import com.privetix.tencentlive.data.ReceiveMsgData;
import com.privetix.tencentlive.util.MeasureUtil;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

/**
 * The live part of the classroom: the board (or the teacher's pushed stream, or the shared screen)
 * with the teacher's camera over it. It enters the room through LiveManager, turns the room's IM
 * messages into MessageHelp events and sends the student's own messages. Until the teacher is on
 * air it shows the no-class placeholder.
 */
public class LiveRoomView extends FrameLayout implements LiveManager.TICMessageListener, LiveManager.TICEventListener {
    private static final String TAG = "LiveRoomView";

    /**
     * Set by startLive and used to rotate the screen, find the title bar and finish on leave; each
     * of these is skipped while it is null.
     */
    private Activity mActivity;
    private LiveUserInfo mLiveInfo;
    private LiveManager mLiveManager;
    private MessageHelp mMessageHelp;

    private final FrameLayout mBoardContainer;
    private final TXCloudVideoView mTeacherVideoView;
    /**
     * Its selected state means the student has hidden the teacher's camera, and it survives the
     * camera stream dropping and returning.
     */
    private final TextView tvCloseVideo;

    /**
     * 1 a pushed stream (played from subLiveUrl), 2 a board class (the board and the teacher's
     * streams come through TRTC).
     */
    private int live_type;
    private String subLiveUrl;
    private TXLivePlayer mLivePlayer;
    /**
     * Starts empty and is taken from whichever teacher stream or one-to-one message came last. It
     * is the recipient of the student's mic and camera replies.
     */
    private String mTeacherId = "";
    /**
     * True from showBoardView until showNoTeacherView. It stays true while a shared screen covers
     * the board, which is how the end of sharing knows to bring the board back.
     */
    private boolean isBoardShown;
    /**
     * -1 means not yet recorded; the first configuration change saves the layout height so that
     * portrait can restore it.
     */
    private int mOriginHeight = -1;

    public LiveRoomView(Context context) {
        this(context, null);
    }

    public LiveRoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_live_room_view, this, true);
        mBoardContainer = findViewById(R.id.board_view_container);
        mTeacherVideoView = findViewById(R.id.trtc_root_view);
        tvCloseVideo = findViewById(R.id.tv_close_video);
        // The teacher's camera stays hidden, and its toggle invisible, until the teacher's video
        // stream is reported.
        mTeacherVideoView.setVisibility(GONE);
        tvCloseVideo.setVisibility(INVISIBLE);
        tvCloseVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides or shows the teacher's camera over the board; the stream keeps playing.
                tvCloseVideo.setSelected(!tvCloseVideo.isSelected());
                if (tvCloseVideo.isSelected()) {
                    tvCloseVideo.setText("打开头像");
                    mTeacherVideoView.setVisibility(INVISIBLE);
                } else {
                    tvCloseVideo.setText("关闭头像");
                    mTeacherVideoView.setVisibility(VISIBLE);
                }
            }
        });
        findViewById(R.id.iv_full_screen).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) MeasureUtil.toggleScreenOrientation(mActivity);
            }
        });
        // The container starts with the no-class placeholder.
        showNoTeacherView();
    }

    /**
     * Logs in to the room's IM and joins its group; the result goes to callBack. Messages of the
     * room are handled from then on.
     */
    public void startLive(LiveUserInfo liveUserInfo, Activity activity, final LiveRoomEventCallBack callBack) {
        mLiveInfo = liveUserInfo;
        mActivity = activity;
        mLiveManager = new LiveManager(activity, Constants.LIVE_SDK_APP_ID);
        mMessageHelp = new MessageHelp(mLiveManager, mLiveInfo);
        mLiveManager.addIMMessageListener(this);
        mLiveManager.addEventListener(this);
        mLiveManager.joinClassroom(mLiveInfo.getUserId(), mLiveInfo.getUserSig(), mLiveInfo.getRoomId(),
                new LiveManager.TICCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        Log.d(TAG, "进入课堂成功");
                        mMessageHelp.sendJoinClassMessage(mLiveInfo.getStudentName());
                        callBack.onJoinTICSuccess(0, "");
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        callBack.onJoinTICError(errCode, "进入课堂失败：" + errMsg);
                    }
                });
    }

    public MessageHelp getMessageHelper() {
        return mMessageHelp;
    }

    public LiveUserInfo getLiveInfo() {
        return mLiveInfo;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public int getLive_type() {
        return live_type;
    }

    /**
     * Enters the room's audio and video. For a board class (isBoard) the board opens once the
     * teacher's audio is on; otherwise the picture is the pushed stream set by setSubLiveUrl.
     */
    public void enterTRTC(final boolean isBoard) {
        if (mLiveManager == null) return;
        // Errors are only toasted. isBoard changes nothing but the log text; the board itself is
        // opened from the teacher's audio callback.
        mLiveManager.enterTRTCRoom(new LiveManager.TICCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, "进入音视频房间：" + (isBoard ? "白板课" : "推流课"));
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showShort(errMsg);
            }
        });
    }

    /**
     * Plays the teacher's pushed stream in place of the board.
     */
    public void setSubLiveUrl(String url) {
        subLiveUrl = url;
        // The url is stored even when empty, but an empty one leaves the container as it is.
        if (TextUtils.isEmpty(url)) return;
        TXCloudVideoView playerView = new TXCloudVideoView(getContext());
        // A fresh player view replaces whatever the container showed, while the one player is
        // reused across calls.
        mBoardContainer.removeAllViews();
        mBoardContainer.addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mLivePlayer == null) {
            mLivePlayer = new TXLivePlayer(getContext());
        }
        mLivePlayer.setPlayerView(playerView);
        // A url starting with "rtmp" plays as RTMP and any other as FLV.
        mLivePlayer.startLivePlay(url, url.startsWith("rtmp") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV);
    }

    public String getSubLiveUrl() {
        return subLiveUrl;
    }

    public String getTeacherId() {
        return mTeacherId;
    }

    /**
     * Shares the groups of the room with everyone in it.
     */
    public void needSendDivideGroupMessage(List<GroupData> group) {
        if (mMessageHelp == null) return;
        String json = mMessageHelp.buildDivideGroupMessage(group, mLiveInfo.getRoomId() + "");
        mMessageHelp.sendGroupMessage(json, false);
    }

    /**
     * Sends a chat message to the student's group (or to all when not grouped).
     */
    public void sendChatMessage(String text) {
        if (mMessageHelp == null) return;
        mMessageHelp.sendGroupMessage(mMessageHelp.buildChatMessage(text, mLiveInfo.getStudentName(), mLiveInfo.getGroupNum()), true);
    }

    /**
     * Turns on the microphone (and with isVideo the camera) as the teacher asked, and tells the
     * teacher.
     */
    public void openMicOrCamera(boolean isVideo) {
        TRTCCloud trtcCloud = mLiveManager == null ? null : mLiveManager.getTRTCClound();
        if (trtcCloud == null) return;
        // Switches from audience to anchor so local audio, and video if asked, are sent. It then
        // tells mTeacherId that the student agreed.
        trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
        if (isVideo) {
            // true asks for the front camera.
            trtcCloud.startLocalPreview(true, null);
        }
        mMessageHelp.sendAgreeVideoOrMicMessage(mLiveInfo.getStudentName(), mTeacherId, isVideo);
    }

    public void refuseMicOrCamera(boolean isVideo) {
        if (mMessageHelp == null) return;
        mMessageHelp.sendRefuseVideoOrMic(mLiveInfo.getStudentName(), mTeacherId, isVideo);
    }

    public void closeMicOrCamera() {
        TRTCCloud trtcCloud = mLiveManager == null ? null : mLiveManager.getTRTCClound();
        if (trtcCloud == null) return;
        // Stops the camera and microphone, then returns to audience so nothing more is published.
        trtcCloud.stopLocalPreview();
        trtcCloud.stopLocalAudio();
        trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
    }

    /**
     * Leaves the room and closes the classroom.
     */
    public void quiteClass() {
        // The pushed-stream player is stopped first; true clears its last frame.
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        // Without startLive there is no room to leave, so the activity finishes at once.
        if (mLiveManager == null) {
            if (mActivity != null) mActivity.finish();
            return;
        }
        // Listeners are removed before quitting, so no room event reaches this view while it
        // leaves.
        mLiveManager.removeIMMessageListener(this);
        mLiveManager.removeEventListener(this);
        mLiveManager.quitClassroom(new LiveManager.TICCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mActivity != null) mActivity.finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mActivity != null) mActivity.finish();
            }
        });
    }

    public void toggleScreenToPortrait() {
        // Only a landscape screen is turned back; in portrait this does nothing.
        if (mActivity != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * In landscape the live part takes the whole screen and the title bar above it hides.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) return;
        // Example: a portrait height of 240 px is saved on the first change, landscape sets
        // MATCH_PARENT, and returning to portrait restores 240.
        if (mOriginHeight == -1) mOriginHeight = params.height;
        // The title bar is looked up in the host activity on each change; without an activity or
        // that view, only the height changes.
        View title = mActivity == null ? null : mActivity.findViewById(R.id.ll_top_title);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (title != null) title.setVisibility(GONE);
        } else {
            params.height = mOriginHeight;
            if (title != null) title.setVisibility(VISIBLE);
        }
        setLayoutParams(params);
    }

    private void showNoTeacherView() {
        mBoardContainer.removeAllViews();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_unclass, mBoardContainer, false);
        mBoardContainer.addView(emptyView);
        isBoardShown = false;
    }

    private void showBoardView() {
        // initTEduBoard is called on each show. The render view is detached from any earlier
        // parent first, because addView throws for a child that already has a parent.
        TEduBoardController board = mLiveManager.initTEduBoard();
        View boardView = board.getBoardRenderView();
        if (boardView.getParent() != null) {
            ((ViewGroup) boardView.getParent()).removeView(boardView);
        }
        mBoardContainer.removeAllViews();
        mBoardContainer.addView(boardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        isBoardShown = true;
    }

    //================================ IM messages

    @Override
    public void onTICRecvGroupCustomMessage(String fromUserId, byte[] data) {
        // The bytes are decoded with the platform's default charset.
        String customMessage = new String(data);
        Log.d(TAG, "GroupCustomMessage===" + customMessage);
        // A teacher flag sent as the boolean false is read as the string "0".
        customMessage = customMessage.replace("\"teacher\":false", "\"teacher\":\"0\"");
        ReceiveMsgData msgData;
        // A message that fails to parse is logged and dropped, and a null result is dropped too.
        try {
            msgData = JsonUtil.GsonToBean(customMessage, ReceiveMsgData.class);
        } catch (Exception e) {
            Log.e(TAG, "无法解析的消息：" + customMessage);
            return;
        }
        if (msgData == null) return;
        // Type 0 is chat, -1 is a question, and -2 with status 0 is a group division; any other
        // type is ignored.
        if (msgData.getType() == 0) {
            // Chat reaches its group only (-1 reaches all); the teacher's chat reaches everyone.
            if (msgData.getGroupNumber() == -1 || msgData.getGroupNumber() == mLiveInfo.getGroupNum()
                    || TextUtils.equals(msgData.getTeacher(), "1")) {
                mMessageHelp.receiveChatMessage(msgData);
            }
        } else if (msgData.getType() == -1) {
            mMessageHelp.paresQuestionMessage(msgData);
        } else if (msgData.getType() == -2 && msgData.getStatus() == 0 && msgData.getGroupArry() != null) {
            for (GroupData groupData : msgData.getGroupArry()) {
                // Finds this account's own entry by uid and adopts its group number, which then
                // filters incoming chat and goes out with the student's chat. If no entry matches,
                // the group stays as it was.
                if (TextUtils.equals(groupData.getUid(), Account.getUid() + "")) {
                    mLiveInfo.setGroupNum(groupData.getGroupNumber());
                    break;
                }
            }
        }
    }

    @Override
    public void onTICRecvCustomMessage(String fromUserId, byte[] data) {
        String message = new String(data);
        Log.d(TAG, "RecvCustomMessage===" + message);
        try {
            ReceiveMsgData msgData = JsonUtil.GsonToBean(message, ReceiveMsgData.class);
            if (msgData == null) return;
            // The teacher's calls come one to one; the answer goes back to the same user.
            mTeacherId = fromUserId;
            // mTeacherId is set before the message is handled, so any reply made while handling it
            // goes to this sender.
            mMessageHelp.parseTeacherMessage(msgData);
        } catch (Exception e) {
            Log.e(TAG, "无法解析的消息：" + message);
        }
    }

    //================================ the teacher's streams

    @Override
    public void onTICUserVideoAvailable(String userId, boolean available) {
        // Only users whose id contains "teacher" are handled, here and in the two stream callbacks
        // below.
        if (!userId.contains("teacher")) return;
        TRTCCloud trtcCloud = mLiveManager.getTRTCClound();
        if (available) {
            mTeacherId = userId;
            // The camera view comes back VISIBLE unless the student had hidden it with the toggle.
            mTeacherVideoView.setVisibility(tvCloseVideo.isSelected() ? INVISIBLE : VISIBLE);
            tvCloseVideo.setVisibility(VISIBLE);
            trtcCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mTeacherVideoView);
        } else {
            trtcCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
            mTeacherVideoView.setVisibility(GONE);
            tvCloseVideo.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onTICUserSubStreamAvailable(String userId, boolean available) {
        if (!userId.contains("teacher")) return;
        TRTCCloud trtcCloud = mLiveManager.getTRTCClound();
        if (available) {
            // The shared screen takes the board's place.
            TXCloudVideoView subView = new TXCloudVideoView(getContext());
            mBoardContainer.removeAllViews();
            mBoardContainer.addView(subView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            trtcCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, subView);
        } else {
            trtcCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB);
            // When sharing ends, a board class whose board was showing gets it back. Any class
            // other than a pushed-stream one (type 1) gets the placeholder, including a board
            // class whose board was not up. A pushed-stream class restarts its stream from
            // subLiveUrl.
            if (live_type == 2 && isBoardShown) {
                showBoardView();
            } else if (live_type != 1) {
                showNoTeacherView();
            } else {
                // A pushed-stream class goes back to the teacher's pushed stream.
                if (mLivePlayer != null) mLivePlayer.stopPlay(false);
                setSubLiveUrl(subLiveUrl);
            }
        }
    }

    @Override
    public void onTICUserAudioAvailable(String userId, boolean available) {
        if (!userId.contains("teacher")) return;
        if (available) {
            mTeacherId = userId;
            // The teacher is on air: a board class shows the board.
            if (live_type == 2 && !isBoardShown) {
                showBoardView();
            }
        } else if (live_type == 2) {
            mLiveManager.unitTEduBoard();
            showNoTeacherView();
            mTeacherId = "";
        }
    }

    @Override
    public void onTICVideoDisconnect(int errCode, String errMsg) {
        // A video disconnect only shows the error text.
        ToastUtils.showShort(errMsg);
    }
}
