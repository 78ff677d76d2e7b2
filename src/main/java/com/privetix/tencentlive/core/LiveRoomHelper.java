/*
 * Runs a student's view of a live classroom. init stores the activity, user, room, TIC manager and
 * root view, then binds the views, asks for missing permissions, registers this object as the
 * manager's message and event listener, puts an empty placeholder in the board area and joins the
 * class as an audience member. Group custom messages are parsed from JSON and either passed to
 * MessageHelp as chat or questions, or used to update the user's group number. Callbacks about the
 * teacher's audio, camera and sub stream start or stop remote rendering and set up the whiteboard
 * once per teacher session. Separate methods resize the layout for full or half screen, and
 * releaseAll undoes the listeners and local capture.
 */
package com.privetix.tencentlive.core;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.privetix.common.utils.JsonUtil;
import com.privetix.common.utils.LogUtil;
import com.privetix.factory.data.live.CommIdData;
import com.privetix.factory.data.live.GroupData;
import com.privetix.factory.net.BaseObserver;
import com.privetix.factory.net.HttpUtil;
import com.privetix.factory.persistence.Account;
import com.privetix.tencentlive.MessageHelp;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.data.ReceiveMsgData;
import com.privetix.tencentlive.ui.LgwLiveActivity;
import com.privetix.tencentlive.ui.adapter.LiveMsgListFullAdapter;
import com.privetix.tencentlive.util.MeasureUtil;
import com.privetix.tencentlive.view.MyFrameLayout;
import com.privetix.tencentlive.view.TICVideoRootView;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field except listFullAdapter stays null until init runs, so init must be called before any
 * other method or callback.
 */
public class LiveRoomHelper implements TICManager.TICMessageListener, TICManager.TICEventListener {

    /**
     * One tag shared by every Log and LogUtil call in this class.
     */
    private String TAG = "MessageHelp";
    private LgwLiveActivity activity;

    private View rootView;

    private MessageHelp messageHelp;

    /**
     * Taken from the TIC manager in initView; removeBoardView checks it for null, while
     * addBoardView expects it to be set.
     */
    TEduBoardController mBoard;
    MyBoardCallback mBoardCallback;
    MyFrameLayout mBoardContainer;
    private TICVideoRootView mVideoRootView;
    private TextView tvCloseVideo;


    private TextView tv_answer_pop;//全屏右侧弹框

    private String mUserID;

    private TICManager mTicManager;

    private int mRoomId;

    //直播对象
    private TRTCCloud mTrtcCloud;

    private boolean mHistroyDataSyncCompleted = false;
    /**
     * Set by setFullScreenView and setSmallScreenView, and read by showOrHideTittle to decide
     * which bars a tap toggles.
     */
    public boolean isFullScreen = false;
    private RelativeLayout liveContent;
    private RelativeLayout title_live;
    private ImageView tvFullOrSmall;//切换按钮
    private LinearLayout ll_Bottom;
    private RelativeLayout ll_Bottom_comment;
    /**
     * Saved from liveContent's measured height when going full screen and restored when going
     * back; it stays 0 until setFullScreenView has run once.
     */
    private int liveViewOraginHegit;
    private RecyclerView rvComment;//全屏下评论列表
    LiveMsgListFullAdapter listFullAdapter;//全屏评论adapter

    /**
     * Makes initTEduBoard run once per teacher audio session; it is cleared when the teacher's
     * audio goes away, so the next session builds the board again.
     */
    private boolean isInitBorad = false;


    /**
     * Fields are assigned before initView because it reads rootView, mTicManager and mRoomId.
     */
    public void init(MessageHelp messageHelp, LgwLiveActivity activity, String userID, int roomId, TICManager ticManager, View view) {
        this.messageHelp = messageHelp;
        this.activity = activity;
        mUserID = userID;
        mTicManager = ticManager;
        this.rootView = view;
        mRoomId = roomId;
        initView();
    }

    //校验录音、摄像头和存储权限
    public void checkCameraAndMicPermission() {
        // Below API 23, permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        List<String> permissions = new ArrayList<>();
        if (!checkPermissionAudioRecorder()) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!checkPermissionCamera()) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (!checkPermissionStorage()) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // Returns early when all three permissions are already granted, so no empty request is
        // made.
        if (permissions.size() < 1) {
            return;
        }

        // A zero-length array makes toArray allocate a String[] of the right size.
        String[] requestArray = new String[0];
        requestArray = permissions.toArray(requestArray);
        // The activity receives the result of this request under code 1.
        final int PERMISSION_REQUEST_CODE = 1;
        ActivityCompat.requestPermissions(activity, requestArray, PERMISSION_REQUEST_CODE);
    }

    //录音权限
    private boolean checkPermissionAudioRecorder() {

        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    //摄像头权限
    private boolean checkPermissionCamera() {

        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    //存储读写权限
    private boolean checkPermissionStorage() {

        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Views are bound first because initTrtc and joinClass use mVideoRootView and mBoardContainer.
     * Both listeners are added before joining, so callbacks raised after the join reach this
     * object.
     */
    private void initView() {
        setFullOrSmall();
        checkCameraAndMicPermission();
        //1.获取白板 SDK
        mBoard = mTicManager.getBoardController();
        mTicManager.addIMMessageListener(this);
        mTicManager.addEventListener(this);


        initTrtc();
        joinClass();


    }


    private void setFullOrSmall() {
        //评论消息列表
        rvComment = rootView.findViewById(R.id.rvComment);
        //title包含切换横竖屏和关闭直播间按钮
        title_live = rootView.findViewById(R.id.title_live);
        // The title bar starts hidden; showOrHideTittle and setSmallScreenView make it visible
        // later.
        title_live.setVisibility(View.GONE);
        //整个直播部分
        liveContent = rootView.findViewById(R.id.liveContent);
        //全屏和半屏切换按钮
        tvFullOrSmall = rootView.findViewById(R.id.tvFullOrSmall);
        //全屏和半屏评论框
        ll_Bottom = rootView.findViewById(R.id.ll_bottom);
        ll_Bottom_comment = rootView.findViewById(R.id.ll_bottom_comment);


        //ppt和视频界面
        mBoardContainer = rootView.findViewById(R.id.board_view_container);
        tvCloseVideo = rootView.findViewById(R.id.tv_close_video);
        // Tapping the board area toggles the title, bottom and comment bars.
        mBoardContainer.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHideTittle();
            }
        });
        mVideoRootView = rootView.findViewById(R.id.trtc_root_view);
        // This click only rotates the screen. The layout itself changes in setFullScreenView and
        // setSmallScreenView.
        tvFullOrSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MeasureUtil.toggleScreenOrientation(activity);
            }
        });
        //独立的回答弹窗
        tv_answer_pop = rootView.findViewById(R.id.tv_answer_pop);
        tv_answer_pop.setVisibility(View.GONE);


        //开始时隐藏关闭或打开视频按钮，老师视频可用时再显示
        tvCloseVideo.setVisibility(View.INVISIBLE);
        tvCloseVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state is the toggle: selected means the teacher's video panel is
                // hidden and the button offers to show it again.
                tvCloseVideo.setSelected(!tvCloseVideo.isSelected());
                if (tvCloseVideo.isSelected()) {
                    tvCloseVideo.setText("打开头像");
                    mVideoRootView.setVisibility(View.INVISIBLE);
                } else {
                    tvCloseVideo.setText("关闭头像");
                    mVideoRootView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Run last, after rvComment has been bound at the top of this method.
        initFullMsg();
    }


    //直播连接
    private void initTrtc() {
        // When the manager returns no TRTC instance, the video view keeps its layout and no
        // placeholder or swap listener is installed.
        mTrtcCloud = mTicManager.getTRTCClound();
        if (mTrtcCloud != null) {
            //先隐藏视频view
            mVideoRootView.setVisibility(View.GONE);
            //添加监听，切换可是view
            addChangViewListener();
            //加载无老师空课界面
            setNoTeacherOnlineUi();
        }

    }

    //进入课堂
    private void joinClass() {
        //2.初始化要加入的房间信息
        mBoardCallback = new MyBoardCallback(activity);
        // The board is created with drawing disabled; toolType and contentFitMode are passed to
        // the board SDK as they are.
        TEduBoardController.TEduBoardInitParam param = new TEduBoardController.TEduBoardInitParam();
        param.toolType = 0;
        param.drawEnable = false;
        param.contentFitMode = 1;


        TICClassroomOption option = new TICClassroomOption();
        option.classId = mRoomId;
        option.boardCallback = mBoardCallback;
        option.boardInitPara = param;
        // The user joins as audience; enableAudioCapture and startLocalVideo switch the role to
        // anchor later.
        option.roleType = TRTCCloudDef.TRTCRoleAudience;

        // On success, the server call runs asynchronously, and the join-class message is sent
        // straight away without waiting for its reply.
        mTicManager.joinClassroom(option, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                //加入群成功后 调用接口告知服务器
                HttpUtil.joinClass(mRoomId, activity.nickName)
                        .subscribe(new BaseObserver<CommIdData>() {
                            @Override
                            protected void onSuccess(CommIdData bean) {
                                //未签到时弹出签到框
                                if (bean.getSignIn() != 1) {
                                    activity.dealShowSignPop();
                                }
                                //分组
                                if (bean.getGroup() != null && bean.getGroup().size() > 0) {
                                    // Stops at the first member whose uid parses to the current
                                    // account's uid. A uid that is not numeric throws
                                    // NumberFormatException here.
                                    for (GroupData groupData : bean.getGroup()) {
                                        if (Integer.parseInt(groupData.getUid()) == Account.getUid()) {
                                            activity.setGroupNum(groupData.getGroupNumber());
                                            LogUtil.logE(TAG, "我所在的分组：" + groupData.getGroupNumber());
                                            break;
                                        }
                                    }
                                    // The whole group list is sent on, whether or not this user
                                    // was found in it.
                                    messageHelp.sendJoinGroupMessage(bean.getGroup());
                                }
                                activity.joinClassOkAndStartTime(bean.getCommId(), false);
                                activity.setFileList(bean.getJob());//作业
                                activity.joinClassAndStartUploadLog(bean.getRecordId(), false);//开始录制
                            }
                        });
                Log.d(TAG, "进入课堂成功:");
                //发送进入教室消息
                messageHelp.sendJoinClassMessage(activity.nickName);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Only error code 10015 shows the "class does not exist" toast. Every other
                // failure, from any module, is reported as "live not started".
                if (errCode == 10015) {
                    activity.postToast("课堂不存在", true);
                } else {
                    activity.postToast("直播未开始", true);
                }
            }
        });


    }


    @Override
    public void onTICRecvTextMessage(String fromId, String text) {

    }

    @Override
    public void onTICRecvCustomMessage(String fromId, byte[] bytes) {
        // Decodes the payload with the platform default charset.
        String message = new String(bytes);
        Log.d(TAG, "RecvCustomMessage===" + message);
        try {
            ReceiveMsgData msgData = JsonUtil.GsonToBean(message, ReceiveMsgData.class);
            if (msgData == null) return;
            //连麦
            if (msgData.getType() == 1) {
                activity.receiveApplyMessage(msgData);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onTICRecvGroupTextMessage(String fromId, String text) {

    }

    @Override
    public void onTICRecvGroupCustomMessage(String fromUserId, byte[] bytes) {

        String customMessage = new String(bytes);
        Log.d(TAG, "GroupCustomMessage===" + customMessage);
        // Rewrites the exact text "teacher":false to "teacher":"0", so the field parses as a
        // string and can be compared with "1" below. Forms with different spacing are left
        // unchanged.
        customMessage = customMessage.replace("\"teacher\":false", "\"teacher\":\"0\"");
        ReceiveMsgData msgData;
        try {
            msgData = JsonUtil.GsonToBean(customMessage, ReceiveMsgData.class);
        } catch (Exception e) {
            Log.e(TAG, "GroupCustomMessage parse failed", e);
            return;
        }
        if (msgData == null) return;
        //聊天信息
        if (msgData.getType() == 0) {
            // A group number of -1 means a message for everyone. For example, a user in group 2
            // sees messages for -1 or 2, and a message for group 3 gets through only if its
            // teacher field is "1".
            if (msgData.getGroupNumber() == -1 || msgData.getGroupNumber() == activity.getGroupNum()) {
                messageHelp.receiveChatMessage(msgData);
            } else if (msgData.getTeacher().equals("1")) {
                messageHelp.receiveChatMessage(msgData);
            }
        } else if (msgData.getType() == -1) {//提问
            // Type -1 is a question and is passed on together with the activity.
            messageHelp.receiveQuestionMessage(activity, msgData);
        } else if (msgData.getType() == -2) {//分组
            // Type -2 carries a grouping; only status 0 updates this user's group, using the same
            // uid match as on joining.
            if (msgData.getStatus() == 0) {
                for (GroupData groupData : msgData.getGroupArry()) {
                    if (Integer.parseInt(groupData.getUid()) == Account.getUid()) {
                        LogUtil.logE(TAG, "我所在的分组：" + groupData.getGroupNumber());
                        activity.setGroupNum(groupData.getGroupNumber());
                        break;
                    }
                }
            }
        }


    }

    @Override
    public void onTICMemberJoin(List<String> list) {
        Log.d(TAG, "onTICMemberJoin:");
    }

    @Override
    public void onTICMemberQuit(List<String> list) {
        Log.d(TAG, "onTICMemberQuit:");
    }

    @Override
    public void onTICVideoDisconnect(int errCode, String errMsg) {
        // The SDK's error text is shown as it is.
        activity.postToast(errMsg, true);
    }

    @Override
    public void onTICUserVideoAvailable(String userId, boolean available) {
        Log.d(TAG, "onTICUserVideoAvailable:" + userId + "|" + available);
        // A user counts as the teacher when the id contains "teacher". The main stream is keyed as
        // id+"0" and the sub stream as id+"2", so both can sit in the video view at once.
        if (available && userId.contains("teacher")) {
            activity.setTeacherId(userId);
            mVideoRootView.setVisibility(View.VISIBLE);
            tvCloseVideo.setVisibility(View.VISIBLE);
            TXCloudVideoView renderView = mVideoRootView.onMemberEnter(userId + "0");
            // If onMemberEnter gives no view, the stream is not rendered, but the panel and its
            // button stay visible.
            if (renderView != null) {
                // FILL scales the camera image to cover the view and crops what overflows.
                mTrtcCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                mTrtcCloud.startRemoteView(userId, renderView);
                renderView.setUserId(userId + "0");
            }

        } else if (userId.contains("teacher")) {
            mTrtcCloud.stopRemoteView(userId);
            mVideoRootView.onMemberLeave(userId + "0");
            activity.teacherId = "";
        }
    }

    @Override
    public void onTICUserAudioAvailable(String userId, boolean available) {
        Log.d(TAG, "onTICUserAudioAvailable:" + userId + "|" + available);
        // Audio, not video, is what sets up the board. The "0" entry is registered here as well,
        // so the teacher has a slot even without a camera.
        if (available && userId.contains("teacher")) {
            activity.setTeacherId(userId);
            messageHelp.setTeacherId(userId);
            mVideoRootView.onMemberEnter(userId + "0");
            //老师上课时，加载ppt界面
            if (!isInitBorad) {
                isInitBorad = true;
                mTicManager.initTEduBoard();
            }
        } else if (userId.contains("teacher")) {
            // When the teacher's audio stops, the panel is hidden, the board is torn down and
            // replaced by the placeholder, and the flag is reset so the board is built again next
            // time.
            mVideoRootView.setVisibility(View.INVISIBLE);
            stopVideoOrAudio();
            isInitBorad = false;
            tvCloseVideo.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onTICUserSubStreamAvailable(String userId, boolean available) {
        Log.d(TAG, "onTICUserSubStreamAvailable:" + userId + "|" + available);
        if (available && userId.contains("teacher")) {
            activity.setTeacherId(userId);
            TXCloudVideoView renderView = mVideoRootView.onMemberEnter(userId + "2");
            if (renderView != null) {
                renderView.setUserId(userId + "2");
                // FIT keeps the whole sub-stream frame visible and adds borders instead of
                // cropping.
                mTrtcCloud.setRemoteSubStreamViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
                mTrtcCloud.startRemoteSubStreamView(userId, renderView);
            }
        } else if (userId.contains("teacher")) {
            mTrtcCloud.stopRemoteSubStreamView(userId);
            mVideoRootView.onMemberLeave(userId + "2");
        }
    }

    @Override
    public void onTICClassroomDestroy() {
        activity.postToast("下课啦", true);
    }

    @Override
    public void onTICSendOfflineRecordInfo(int code, String desc) {
        activity.postToast("同步录制信息失败,code:" + code, true);
    }

    @Override
    public void onTICRecvMessage(TIMMessage msg) {

    }

    //断开连接，移除资源
    public void releaseAll() {
        // Stops local capture before removing the board view and detaching both listeners.
        unInitTrtc();
        removeBoardView();
        mTicManager.removeIMMessageListener(this);//移除消息通知
        mTicManager.removeEventListener(this);
    }

    private void unInitTrtc() {
        if (mTrtcCloud != null) {
            // Stops any preview started by startLocalVideo, then drops back to audience through
            // enableAudioCapture(false).
            mTrtcCloud.stopLocalPreview();
            enableAudioCapture(false);
        }
    }

    /**
     * The role always changes together with the microphone: anchor with audio on, audience with
     * audio off. Nothing happens when there is no TRTC instance.
     */
    public void enableAudioCapture(boolean bEnable) {

        if (null != mTrtcCloud) {
            if (bEnable) {
                mTrtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
                mTrtcCloud.startLocalAudio();
            } else {
                mTrtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
                mTrtcCloud.stopLocalAudio();
            }
        }
    }

    /**
     * Enabling starts the front camera with no local render view, plus the microphone. Any other
     * call with an instance stops both and returns to audience.
     */
    public void startLocalVideo(boolean enable) {
        if (null != mTrtcCloud && enable) {
            mTrtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
            mTrtcCloud.startLocalPreview(true,null);
            mTrtcCloud.startLocalAudio();
        } else if (null != mTrtcCloud) {
            mTrtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
            mTrtcCloud.stopLocalPreview();
            mTrtcCloud.stopLocalAudio();
        }
    }


    //展开或隐藏topBar
    private void showOrHideTittle() {
        Log.d("showOrHideTittle", "showOrHideTittle");
        // A three-way tap toggle. In full screen with the comment bar shown and the title hidden,
        // the tap hides the comment bar. Otherwise, in full screen, the tap flips the title and
        // shows the comment bar. In half screen, the tap hides the title and comment bar and flips
        // the bottom bar.
        if (ll_Bottom_comment.getVisibility() == View.VISIBLE && isFullScreen && title_live.getVisibility() == View.INVISIBLE) {
            ll_Bottom_comment.setVisibility(View.GONE);
        } else if (isFullScreen) {
            title_live.setVisibility(title_live.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            ll_Bottom.setVisibility(View.INVISIBLE);
            ll_Bottom_comment.setVisibility(View.VISIBLE);

            delayHideTitleUi();
        } else {
            title_live.setVisibility(View.GONE);
            ll_Bottom_comment.setVisibility(View.GONE);
            ll_Bottom.setVisibility(ll_Bottom.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);

            delayHideTitleUi();
        }

    }


    //延时隐藏标题栏
    private void delayHideTitleUi() {
        // A hide is scheduled only while the title is visible. The half-screen branch has just set
        // the title to GONE, so it returns here without scheduling.
        if (title_live.getVisibility() != View.VISIBLE) return;
        // After 5000 ms the title and bottom bar are hidden. Earlier runnables are not cancelled,
        // so repeated taps queue several hides.
        title_live.postDelayed(new Runnable() {
            @Override
            public void run() {
                title_live.setVisibility(View.INVISIBLE);
                ll_Bottom.setVisibility(View.INVISIBLE);
            }
        }, 5 * 1000);
    }


    //历史数据同步完成
    public void onTEBHistroyDataSyncCompleted() {
        // Sets the flag and shows a short toast.
        mHistroyDataSyncCompleted = true;
        activity.postToast("历史数据同步完成", false);
    }

    //全屏变小屏
    public void setSmallScreenView() {
        isFullScreen = false;
        title_live.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = liveContent.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Restores the height saved by setFullScreenView.
        layoutParams.height = liveViewOraginHegit;
        liveContent.setLayoutParams(layoutParams);
        ll_Bottom.setVisibility(View.VISIBLE);
        ll_Bottom_comment.setVisibility(View.GONE);
        tv_answer_pop.setVisibility(View.GONE);
        // View.VISIBLE is 0, so this clears the system UI flags set when going full screen.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
        // Puts the video panel in the bottom-right corner. For example, with a 1080 wide screen, a
        // 320×240 panel and a saved height of 600, the margins are left 760 and top 360.
        setLayout(ScreenUtils.getScreenWidth() - mVideoRootView.getMeasuredWidth(), liveViewOraginHegit - mVideoRootView.getMeasuredHeight());

    }

    //设置 mVideoRootView位置
    private void setLayout(int left, int top) {
        Log.e(TAG, "height--" + mVideoRootView.getMeasuredHeight());
        // Uses the panel's measured size, which is 0×0 if it has not been laid out yet.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mVideoRootView.getMeasuredWidth(), mVideoRootView.getMeasuredHeight());
        params.leftMargin = left;
        params.topMargin = top;
        mVideoRootView.setLayoutParams(params);
    }

    //小屏变全屏
    public void setFullScreenView() {
        isFullScreen = true;

        tv_answer_pop.setVisibility(View.VISIBLE);

        // Must be read before liveContent is resized below, while it still has its half-screen
        // height.
        liveViewOraginHegit = liveContent.getMeasuredHeight();
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();

        ViewGroup.LayoutParams layoutParams = liveContent.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        liveContent.setLayoutParams(layoutParams);

        ll_Bottom.setVisibility(View.GONE);
        ll_Bottom_comment.setVisibility(View.VISIBLE);
        // View.INVISIBLE has the value 4, the same bit as SYSTEM_UI_FLAG_FULLSCREEN, so this hides
        // the status bar.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);

        // For example, a 1920×1080 screen with a 320×240 panel gives margins of 1600 and 840,
        // which is the bottom-right corner.
        setLayout(screenWidth - mVideoRootView.getMeasuredWidth(), screenHeight - mVideoRootView.getMeasuredHeight());
    }


    //关闭白板
    private void stopVideoOrAudio() {
        mTicManager.unitTEduBoard(false);
        // The teacher id is cleared both on the activity and, through setTeacherId, after the
        // placeholder is shown.
        setNoTeacherOnlineUi();
        activity.setTeacherId("");
    }

    //无老师时显示空画面
    private void setNoTeacherOnlineUi() {
        // Empties the board area before the placeholder goes in, so it is always the only child.
        removeBoardView();
        mBoardContainer.removeAllViews();
        // Inflated with no parent; the MATCH_PARENT params are supplied when it is added.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_view_unclass, null);
        FrameLayout.LayoutParams boardParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mBoardContainer.addView(emptyView, boardParam);
    }

    //移除互动课堂
    private void removeBoardView() {
        // Safe to call before the board exists or after the container has been emptied.
        if (null != mBoard) {
            View boardRenderView = mBoard.getBoardRenderView();
            if (null != mBoardContainer && null != boardRenderView) {
                mBoardContainer.removeView(boardRenderView);
            }
        }
    }


    //添加互动课堂
    public void addBoardView() {
        FrameLayout.LayoutParams boardParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        View boardRenderView = mBoard.getBoardRenderView();
        // After a swap, the render view may sit inside the video panel, so it is detached before
        // being added here.
        if (boardRenderView.getParent() != null) {
            ((ViewGroup) boardRenderView.getParent()).removeView(boardRenderView);
        }
        mBoardContainer.removeAllViews();
        mBoardContainer.addView(boardRenderView, boardParam);

    }

    //互动课堂和远程画面切换
    private void addChangViewListener() {
        // The swap moves the board area's first child (board or placeholder) into the video panel
        // and moves the tapped bottomView into the board area. Each view is detached first,
        // because a view can have only one parent.
        mVideoRootView.setChangeViewListener(new TICVideoRootView.ChangeViewListener() {
            @Override
            public void onChaneView(View bottomView) {
                View topView = mBoardContainer.getChildAt(0);
                if (topView.getParent() != null) {
                    ((ViewGroup) topView.getParent()).removeView(topView);
                }
                mVideoRootView.showView(topView);

                if (bottomView.getParent() != null) {
                    ((ViewGroup) bottomView.getParent()).removeView(bottomView);
                }
                mBoardContainer.removeAllViews();
                mBoardContainer.showView(bottomView);
            }
        });
    }


    //全屏评论列表
    public void initFullMsg() {
        // The adapter is created once and reused. stackFromEnd keeps the newest comments at the
        // bottom. During init, messageHelp is already set, so it receives the adapter.
        if (listFullAdapter == null) {
            listFullAdapter = new LiveMsgListFullAdapter();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvComment.getContext());
        linearLayoutManager.setStackFromEnd(true);
        rvComment.setLayoutManager(linearLayoutManager);
        rvComment.setHasFixedSize(true);
        rvComment.setAdapter(listFullAdapter);
        if (messageHelp != null) {
            messageHelp.setFullMsgAdapter(listFullAdapter);
        }
    }


    public void stopLiveVideo() {
        LogUtil.logI("测试直播", "onPause");
        // Mutes all remote video and audio while paused; resumeLiveVideo unmutes them without
        // leaving the room.
        mTrtcCloud.muteAllRemoteVideoStreams(true);
        mTrtcCloud.muteAllRemoteAudio(true);
    }

    //恢复
    public void resumeLiveVideo() {
        LogUtil.logI("测试直播", "onResume");
        mTrtcCloud.muteAllRemoteVideoStreams(false);
        mTrtcCloud.muteAllRemoteAudio(false);
    }
}
