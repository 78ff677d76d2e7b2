/*
 * Drives a live classroom screen. It reads the room id and nickname from the launching intent and
 * logs in. Once login succeeds it builds the message helper, the room helper and four tabbed
 * fragments. Room messages come in through receiveApplyMessage and lead to leaving, permission
 * checks or audio and video changes, while question events arrive over RxBus and fill the answer
 * card popup. Two timers run beside the screen: liveTimeDisposable tracks the online duration sent
 * with the evaluation, and logTimeDisposable counts seconds per record id in Constants and uploads
 * a join log each full minute.
 */
package com.privetix.tencentlive.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.privetix.common.common.app.Fragment;
import com.privetix.common.common.widget.adapter.ViewPagerAdapter;
import com.privetix.common.rx.RxHelper;
import com.privetix.common.utils.LGWToastUtils;
import com.privetix.common.utils.LogUtil;
import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.course.LiveUserSig;
import com.privetix.factory.data.live.CommIdData;
import com.privetix.factory.data.live.FileData;
import com.privetix.factory.data.live.LiveEvaluateParam;
import com.privetix.factory.data.live.LiveReportData;
import com.privetix.factory.net.BaseObserver;
import com.privetix.factory.net.HttpUtil;
import com.privetix.factory.persistence.Account;
import com.privetix.tencentlive.Constants;
import com.privetix.tencentlive.MessageHelp;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.core.LiveRoomHelper;
import com.privetix.tencentlive.core.TICManager;
import com.privetix.tencentlive.data.ReceiveMsgData;
import com.privetix.tencentlive.dialog.LiveSignPop;
import com.privetix.tencentlive.dialog.LiveSignSuccessPop;
import com.privetix.tencentlive.ui.fragment.LiveChatFragment;
import com.privetix.tencentlive.ui.fragment.LiveFileFragment;
import com.privetix.tencentlive.ui.fragment.LiveQuestionFragment;
import com.privetix.tencentlive.ui.fragment.LiveReportFragment;
import com.privetix.tencentlive.util.MeasureUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LgwLiveActivity extends LgwBaseActivity implements View.OnClickListener {
    private static final String TAG = "LgwLiveActivity";

    /**
     * Written only in onRequestPermissionsResult for request code 1, per denied permission.
     */
    boolean isAgrrePermissions;

    //申请连麦弹窗
    LiveApplyReactionPop reactionPop;

    //评价弹窗
    LiveCommentActivity commentPop;

    public boolean mCanRedo = false;
    public boolean mCanUndo = false;

    /**
     * Set by joinClassOkAndStartTime, even when empty or stopping, and sent with the evaluation
     * built in showCommentPop.
     */
    private String commId;
    /**
     * Replaced by each tick of the online timer. It is increased by Constants.getLiveOnlineTime()
     * when that timer stops, and set back to 0 once the evaluation popup has been built.
     */
    private long onlineDuration;

    private LiveAnswerCardPop answerCardPop;
    private static final int CROP_CHOOSE = 10;

    private LiveChatFragment liveChatFragment;
    private LiveQuestionFragment liveQuestionFragment;
    private LiveReportFragment liveReportFragment;
    private LiveFileFragment liveFileFragment;

    private Disposable liveTimeDisposable;
    private Disposable logTimeDisposable;

    /**
     * recordId and isLogStopped keep the last log notification so that onResume can restart the
     * log timer after onPause stopped it.
     */
    private String recordId;
    private boolean isLogStopped;
    /**
     * Lets onDestroy know whether onBackPressed has already run, so it only calls it when it has
     * not.
     */
    boolean isBackPressed = false;

    /**
     * The nickname goes under the "USER_ROLE" key because getLiveInfo reads it from there. No user
     * sig is fetched, so whatever is already stored in Account is used.
     */
    public static void launcherClassroomLiveActivity(Context context, int mRoomId, String title, String nickName) {
        Intent intent = new Intent(context, LgwLiveActivity.class);
        intent.putExtra("USER_ROOM", mRoomId);
        intent.putExtra("USER_ROLE", nickName);
        intent.putExtra("USER_TITLE", title);
        context.startActivity(intent);
    }

    /**
     * Asks the server for the room's user sig before opening the screen. A failed result only
     * shows the server message and does not start the activity.
     */
    public static void joinClassLiveActivity(final Context context, final int mRoomId, final String title) {
        HttpUtil.joinLiveRoom(mRoomId + "")
                .subscribe(new BaseObserver<BaseResult<LiveUserSig>>() {
                    @Override
                    protected void onSuccess(BaseResult<LiveUserSig> liveUserSigBaseResult) {
                        if (liveUserSigBaseResult.isSuccess()) {
                            // Must be stored before startActivity, because getLiveInfo reads
                            // Account.getUserSig during onCreate.
                            Account.setUserSig(liveUserSigBaseResult.getData().getUser_sig());
                            Intent intent = new Intent(context, LgwLiveActivity.class);
                            intent.putExtra("USER_ROOM", mRoomId);
                            intent.putExtra("USER_ROLE", Account.getUser().getNickname());
                            intent.putExtra("USER_TITLE", title);
                            context.startActivity(intent);
                        } else
                            LGWToastUtils.showShort(liveUserSigBaseResult.getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The inflated root is kept in a variable so it can be handed to liveRoomHelper.init once
        // login succeeds.
        View view = inflater.inflate(R.layout.activity_class_live_new, null);
        setContentView(view);
        initView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置屏幕常亮

        // Room fields must be filled before login. liveRoomHelper, messageHelp and the fragments
        // exist only after the success callback, which is why later methods null-check them.
        getLiveInfo();
        onLoginClick(new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                initLiveSetting(view);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                showJoinError("进入课堂失败", true);
                postToast("进入课堂失败：" + errCode);
            }
        });

        // The RxBus subscription made here is removed in onDestroy.
        addQuestionEvent();
        initQuestionPop();
    }

    private void getLiveInfo() {
        // 获取传递的值
        mUserID = Account.getUser().getUsername();
        mUserSig = Account.getUserSig();
        // A missing extra gives room id 0.
        mRoomId = getIntent().getIntExtra("USER_ROOM", 0);
        nickName = getIntent().getStringExtra("USER_ROLE");
    }

    /**
     * messageHelp is created first because both LiveRoomHelper.init and initViewPager pass it on.
     */
    private void initLiveSetting(View view) {
        messageHelp = new MessageHelp(mRoomId, mTicManager);
        messageHelp.setNickeName(nickName);
        mTrtcCloud = mTicManager.getTRTCClound();
        liveRoomHelper = new LiveRoomHelper();
        liveRoomHelper.init(messageHelp, this, mUserID, mRoomId, mTicManager, view);
        initViewPager();
    }

    private void initView() {
        findViewById(R.id.tv_double_room_back_button).setOnClickListener(this);
        findViewById(R.id.iv_left_back).setOnClickListener(this);
        etFullInputMsg = findViewById(R.id.etInputFull);

        llTopTitle = findViewById(R.id.ll_top_title);
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        findViewById(R.id.tv_answer_pop_status).setVisibility(View.GONE);
        addAnswerCardClick();
        addClick();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // In full screen the title back button rotates the screen back instead of leaving.
        if (id == R.id.tv_double_room_back_button) {
            if (liveRoomHelper != null && liveRoomHelper.isFullScreen) {
                MeasureUtil.toggleScreenOrientation(this);
            } else {
                onBackPressed();
            }
        } else if (id == R.id.iv_left_back) {
            onBackPressed();
        }
    }

    /**
     * Stops the online timer only while it is still live and adds the stored time to the current
     * count. For example, a last tick of 30 and a stored 100 give 130, which is written back.
     * quitClass then runs in every case.
     */
    @Override
    public void onBackPressed() {
        isBackPressed = true;
        if (liveTimeDisposable != null && !liveTimeDisposable.isDisposed()) {
            liveTimeDisposable.dispose();
            onlineDuration += Constants.getLiveOnlineTime();
            Constants.setLiveOnlineTime(onlineDuration);
        }
        quitClass();
    }

    @Override
    public void onTICForceOffline() {
        super.onTICForceOffline();
        //在直播课堂界面如果发生下线，则直接弹框强制退出。
        showJoinError("您已被踢下线", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * For request code 1, each denied permission that the system would still explain gives a toast
     * and sets the flag false; otherwise the flag becomes true. Other request codes are not passed
     * to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // 判断是否勾选禁止后不在询问
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            postToast(permissions[i] + " 权限未申请", true);
                            isAgrrePermissions = false;
                        } else {
                            isAgrrePermissions = true;
                        }
                    }
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

    public LiveRoomHelper getLiveRoomHelper() {
        return liveRoomHelper;
    }

    /**
     * 拦截旋转事件，控制全屏和半屏切换
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged:===" + newConfig.orientation);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (liveRoomHelper != null)
                liveRoomHelper.setSmallScreenView();
            llTopTitle.setVisibility(View.VISIBLE);
        } else {
            llTopTitle.setVisibility(View.GONE);
            if (liveRoomHelper != null)
                liveRoomHelper.setFullScreenView();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * type 1,老师邀请你连麦，-2课堂结束
     * 7 主持人允许您开麦 8主持人已将您禁麦
     */
    public void receiveApplyMessage(ReceiveMsgData msgData) {
        switch (msgData.getStatus()) {
            case -2:
                onBackPressed();
                break;
            case 1:
                checkPerrsiom(false);
                break;
            case 2://邀请开视频
                showApplyReactionPop(msgData.getStatus(), "老师邀请你开视频");
                break;
            case 7:
                closeAudioOrVideo(false);
                break;
            case 8:
                closeAudioOrVideo(true);
                break;
        }
    }

    /**
     * An empty commId or a stop request ends the timer and folds the stored time into
     * onlineDuration. Otherwise a new timer starts whose ticks overwrite onlineDuration, so it
     * holds the latest count rather than a sum.
     */
    public void joinClassOkAndStartTime(String commId, boolean isStop) {
        this.commId = commId;
        if (TextUtils.isEmpty(commId) || isStop) {
            if (liveTimeDisposable != null) {
                liveTimeDisposable.dispose();
                onlineDuration += Constants.getLiveOnlineTime();
            }
            return;
        }
        liveTimeDisposable = RxHelper.time().subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                onlineDuration = aLong;
            }
        });
    }

    /**
     * 弹窗口
     *
     * @param status 1,老师邀请你开麦 2视频
     */
    public void showApplyReactionPop(final int status, String text) {
        reactionPop = new LiveApplyReactionPop(this);
        reactionPop.setTvTextContent(text);
        reactionPop.setOnListner(new LiveApplyReactionPop.OnReactionPopLisenter() {
            @Override
            public void onRefuse() {
                switch (status) {
                    case 1:
                        refuseStartAudioOrVideo(false);
                        break;
                    case 2:
                        refuseStartAudioOrVideo(true);
                        break;
                }
            }

            @Override
            public void onAccept() {
                switch (status) {
                    case 1:
                        checkPerrsiom(false);
                        break;
                    case 2:
                        checkPerrsiom(true);
                        break;
                }
            }
        });
        reactionPop.showPop();
    }

    /**
     * Expects liveRoomHelper to be set already. The duration is copied into the param before it is
     * reset to 0 here and in Constants, so the next session starts from zero.
     */
    public void showCommentPop() {
        LiveEvaluateParam param = new LiveEvaluateParam();
        param.setCommId(commId);
        param.setDuration(onlineDuration);
        param.setRoomId(mRoomId);
        param.setUid(Account.getUid());
        if (liveRoomHelper.isFullScreen) {
            MeasureUtil.toggleScreenOrientation(this);
        }
        commentPop = new LiveCommentActivity(this, param);

        onlineDuration = 0;
        Constants.setLiveOnlineTime(onlineDuration);

        commentPop.setOnListener(new LiveCommentActivity.OnReactionPopLisenter() {
            @Override
            public void onAccept(LiveEvaluateParam liveEvaluateParam) {
                HttpUtil.commitLiveComment(liveEvaluateParam)
                        .subscribe(new BaseObserver<LiveReportData>() {
                            @Override
                            protected void onSuccess(LiveReportData liveReportData) {
                                if (liveReportFragment != null) {
                                    liveReportFragment.setData(liveReportData);
                                }
                                // Page 3 is the report tab, by the list order in initViewPager.
                                selectPagePosition(3);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                LGWToastUtils.showShort(e.getMessage());
                            }
                        });
            }
        });
        commentPop.showPop();
    }

    /**
     * Positions follow initViewPager: 0 chat, 1 questions, 2 files, 3 report.
     */
    public void selectPagePosition(int postion) {
        viewPager.setCurrentItem(postion, true);
    }

    /**
     * Stops the log timer and, if the user never pressed back, runs onBackPressed so the duration
     * is saved and quitClass is called. RxBus is unregistered last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (logTimeDisposable != null && !logTimeDisposable.isDisposed())
            logTimeDisposable.dispose();
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        if (!isBackPressed)
            onBackPressed();
        RxBus.getDefault().unregister(this);
    }


    /**
     * The answer card button starts disabled. Only a status-1 question received in full screen
     * enables it, and clicks reopen the popup only in full screen.
     */
    private void addAnswerCardClick() {
        findViewById(R.id.tv_answer_pop).setEnabled(false);
        findViewById(R.id.tv_answer_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerCardPop != null && liveRoomHelper.isFullScreen) {
                    answerCardPop.showPop();
                }
            }
        });
    }

    /**
     * 显示
     */
    private void addQuestionEvent() {
        RxBus.getDefault().subscribe(this, "RX_BUS_MSG_QUESTION", new RxBus.Callback<ReceiveMsgData>() {
            @Override
            public void onEvent(ReceiveMsgData receiveMsgData) {
                findViewById(R.id.tv_answer_pop_status).setVisibility(View.GONE);
                if (answerCardPop != null && liveRoomHelper.isFullScreen) {
                    answerCardPop.setData(receiveMsgData);
                    answerCardPop.showPop();
                    if (receiveMsgData.getStatus() == 1 && liveRoomHelper.isFullScreen) {
                        findViewById(R.id.tv_answer_pop).setEnabled(true);
                        findViewById(R.id.tv_answer_pop_status).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initQuestionPop() {
        if (answerCardPop == null) {
            answerCardPop = new LiveAnswerCardPop(this);
        }
        answerCardPop.setCardListener(new LiveAnswerCardPop.OnPopAnswerCardListener() {
            @Override
            public void onCommit(String questionId, String userAnswer, boolean isRight, boolean isCommitInput) {
                // The badge is hidden and the answer is handed to the question fragment, which
                // exists only after login.
                findViewById(R.id.tv_answer_pop_status).setVisibility(View.GONE);
                liveQuestionFragment.commitAnswer(questionId, userAnswer, isRight, isCommitInput, true);
            }
        });
    }

    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        liveChatFragment = new LiveChatFragment();
        liveChatFragment.setmRoomId(mRoomId, nickName, liveRoomHelper, messageHelp);
        liveQuestionFragment = new LiveQuestionFragment();
        liveQuestionFragment.setMessageHelp(messageHelp, nickName);
        liveReportFragment = new LiveReportFragment();
        liveFileFragment = new LiveFileFragment();
        list.add(liveChatFragment);
        list.add(liveQuestionFragment);
        list.add(liveFileFragment);
        list.add(liveReportFragment);
        // Titles must stay in the same order as the fragments added above.
        List<String> titleList = Arrays.asList(new String[]{"互动区", "答题卡", "课堂作业", "学习报告"}); //设置标题
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list, titleList);
        viewPager.setAdapter(viewPagerAdapter);
        // The limit equals the page count, so all four fragments stay loaded and are not recreated
        // when swiping.
        viewPager.setOffscreenPageLimit(list.size());
        tabLayout.setupWithViewPager(viewPager); //绑定ViewPager
        //监听ViewPager切换页面
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The field is always stored; the chat fragment only receives it once login has created it.
     */
    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
        if (liveChatFragment != null)
            liveChatFragment.setTeacherId(teacherId);
    }

    /**
     * A file list that arrives before the fragment exists is dropped.
     */
    public void setFileList(List<FileData> data) {
        if (liveFileFragment != null)
            liveFileFragment.setFileData(data);
    }

    /**
     * Tapping the popup dismisses it and sends the sign request. The success popup appears only
     * when the server reports success, and a failed result shows nothing here.
     */
    public void dealShowSignPop() {
        LiveSignPop signPop = new LiveSignPop(this);
        signPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signPop.dismiss();
                toLiveSign();
            }
        });
        signPop.showPop();
    }

    private void toLiveSign() {
        HttpUtil.liveSign(mRoomId, nickName).subscribe(new BaseObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                if (baseResult.isSuccess()) {
                    LiveSignSuccessPop successPop = new LiveSignSuccessPop(LgwLiveActivity.this);
                    successPop.showPop();
                }
            }
        });
    }

    /**
     * 上传课堂日志，每分钟都上传
     *
     * @param isStop
     */
    public void joinClassAndStartUploadLog(String recordId, boolean isStop) {
        // A stop disposes the timer and resets the stored seconds for this record to 0. Otherwise
        // the timer restarts from the stored count.
        this.recordId = recordId;
        isLogStopped = isStop;
        LogUtil.logI("日志计时", "收到通知：recordId" + recordId);
        if (isStop) {
            if (logTimeDisposable != null)
                logTimeDisposable.dispose();
            logTimeDisposable = null;
            Constants.setLiveLogPauseTime(0L, recordId);
        } else {
            startTimer();
        }
    }

    /**
     * Only the timer is stopped here; recordId, isLogStopped and the stored count stay, so
     * onResume continues counting.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (logTimeDisposable != null) {
            logTimeDisposable.dispose();
            logTimeDisposable = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(recordId) && !isLogStopped)
            startTimer();
    }

    /**
     * Emits values from stored+1 upward, first after 1 second and then once a second. The count is
     * chosen so the last value is Long.MAX_VALUE - 1 and never overflows. Each value is saved
     * before the check, so with stored 59 the first tick is 60 and uploads at once, then 120, 180
     * and so on, even across a pause.
     */
    private void startTimer() {
        if (logTimeDisposable != null) {
            logTimeDisposable.dispose();
        }
        logTimeDisposable = Flowable.intervalRange(Constants.getLiveLogPauseTime(recordId) + 1,
                Long.MAX_VALUE - Constants.getLiveLogPauseTime(recordId) - 1, 1,
                1, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                Constants.setLiveLogPauseTime(aLong, recordId);
                if (aLong % 60 == 0 && aLong != 0) {
                    uploadLiveLog();
                }
            }
        });
    }

    /**
     * Does nothing without a record id, and the response is ignored.
     */
    private void uploadLiveLog() {
        if (TextUtils.isEmpty(recordId)) return;
        HttpUtil.joinLiveLog(recordId)
                .subscribe(new BaseObserver<CommIdData>() {
                    @Override
                    protected void onSuccess(CommIdData commIdData) {
                    }
                });
    }

    /**
     * Stored on the field always and forwarded to the chat fragment only once it exists.
     */
    public void setGroupNum(int mgroupNum) {
        groupNum = mgroupNum;
        if (liveChatFragment != null)
            liveChatFragment.setGroupNum(mgroupNum);
    }
}
