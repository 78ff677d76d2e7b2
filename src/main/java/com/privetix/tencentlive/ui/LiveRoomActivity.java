/*
 * Runs a student's live classroom screen. The public launcher fetches a user signature for a room,
 * checks an optional passphrase against the returned student field, and starts this activity with
 * a serialized LiveUserInfo. Once the live view reports a successful join, the chat, question and
 * file tabs are attached to it, and the server's join reply sets the stream mode, the sign-in
 * prompt, the group number and the homework, and then starts the attendance timer. A class-over
 * message opens a comment pop, and its submitted result fills the report tab. Back and destroy
 * both stop the timer, and back also tells the server and the live view to leave.
 */
package com.privetix.tencentlive.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.privetix.common.common.app.Fragment;
import com.privetix.common.common.widget.adapter.ViewPagerAdapter;
import com.privetix.common.rx.RxHelper;
import com.privetix.common.utils.LogUtil;
import com.privetix.common.utils.MyStatusBarUtil;
import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.course.LiveUserSig;
import com.privetix.factory.net.BaseObserver;
import com.privetix.factory.persistence.Account;
import com.privetix.tencentlive.Constants;
import com.privetix.tencentlive.LiveSignPop;
import com.privetix.tencentlive.LiveSignSuccessPop;
import com.privetix.tencentlive.R;
import com.privetix.tencentlive.api.LiveHttpUtil;
import com.privetix.tencentlive.data.CommIdData;
import com.privetix.tencentlive.data.GroupData;
import com.privetix.tencentlive.data.LiveEvaluateParam;
import com.privetix.tencentlive.data.LiveReportData;
import com.privetix.tencentlive.ui.fragment.LiveChatFragment;
import com.privetix.tencentlive.ui.fragment.LiveFileFragment;
import com.privetix.tencentlive.ui.fragment.LiveQuestionFragment;
import com.privetix.tencentlive.ui.fragment.LiveReportFragment;
import com.privetix.tencentlive.view.live.LiveListener;
import com.privetix.tencentlive.view.live.LiveRoomEventCallBack;
import com.privetix.tencentlive.view.live.LiveRoomView;
import com.privetix.tencentlive.view.live.LiveUserInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiveRoomActivity extends LgwBaseActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Order is fixed by initViewPager: 0 chat, 1 question, 2 file, 3 report; the casts at indices
     * 2 and 3 depend on this order.
     */
    private List<Fragment> fragments;
    private LiveRoomView mLiveRoomView;
    private LiveUserInfo mLiveUserInfo;
    private LinearLayout llTopTitle;
    /**
     * Rebuilt each time the class-over message arrives; it is held only so the latest pop stays
     * referenced.
     */
    private LiveCommentActivity commentPop;
    /**
     * Non-null only while a timer runs; startCountTime uses it as a guard against starting a
     * second timer.
     */
    private Disposable liveTimeDisposable;
    /**
     * Last value emitted by the timer, then added to Constants' stored time when the class ends,
     * and reset to zero after the comment pop is built.
     */
    private long onlineDuration;

    /**
     * Only reached from the passphrase check below; the activity reads the info back under the
     * same "LIVE_INFO" key in initBefore.
     */
    private static void launcherLiveActivity(Context context, LiveUserInfo bean) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("LIVE_INFO", bean);
        context.startActivity(intent);
    }

    /**
     * 获取userSig后进入直播间；若传入了口令，需与接口返回的口令student一致才进入
     *
     * @param context
     * @param UserId
     * @param StudentName
     * @param roomId
     * @param pwd         口令
     */
    public static void launcherLiveActivity(Context context, String UserId, String StudentName, String roomId, String pwd) {
        // If the result is not a success, nothing happens: no toast and no launch.
        LiveHttpUtil.getLiveUserSig(roomId, UserId).subscribe(new BaseObserver<BaseResult<LiveUserSig>>() {
            @Override
            protected void onSuccess(BaseResult<LiveUserSig> baseResult) {
                if (baseResult.isSuccess()) {
                    //有 密码才验证 没有不验证 直接进入直播间
                    if (!TextUtils.isEmpty(pwd)) {
                        // TextUtils.equals gives false when the returned student field is null, so
                        // a non-empty passphrase then shows the error toast instead of entering.
                        if (TextUtils.equals(pwd, baseResult.getData().getStudent())) {
                            //密码对的：进入直播间
                            LiveUserInfo liveUserInfo = new LiveUserInfo();
                            liveUserInfo.setStudentName(StudentName);
                            liveUserInfo.setUserId(UserId);
                            liveUserInfo.setUid(Account.getUid() + "");
                            // roomId must be a decimal integer string, or parseInt throws inside
                            // this callback.
                            liveUserInfo.setRoomId(Integer.parseInt(roomId));
                            liveUserInfo.setUserSig(baseResult.getData().getUser_sig());
                            liveUserInfo.setType(baseResult.getData().getType());
                            LogUtil.logE("测试", liveUserInfo.toString());
                            launcherLiveActivity(context, liveUserInfo);
                        } else {
                            //密码不对 提示密码错误
                            ToastUtils.showShort("口令错误");
                        }
                    } else {
                        //没有输入 密码为空，可以进入直接进入直播间
                        LiveUserInfo liveUserInfo = new LiveUserInfo();
                        liveUserInfo.setStudentName(StudentName);
                        liveUserInfo.setUserId(UserId);
                        liveUserInfo.setUid(Account.getUid() + "");
                        liveUserInfo.setRoomId(Integer.parseInt(roomId));
                        liveUserInfo.setUserSig(baseResult.getData().getUser_sig());
                        liveUserInfo.setType(baseResult.getData().getType());
                        LogUtil.logE("测试", liveUserInfo.toString());
                        launcherLiveActivity(context, liveUserInfo);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_live_room;
    }

    @Override
    protected void initWidget() {
        llTopTitle = findViewById(R.id.ll_top_title);
        MyStatusBarUtil.setPaddingSmart(this, llTopTitle);
        mLiveRoomView = (LiveRoomView) findViewById(R.id.liveRoomView);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        findViewById(R.id.iv_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initViewPager();

    }

    @Override
    protected void initBefore() {
        // Leaves mLiveUserInfo null, which initData turns into a join error.
        if (getIntent() == null) return;
        mLiveUserInfo = (LiveUserInfo) getIntent().getSerializableExtra("LIVE_INFO");
    }

    @Override
    protected void initData() {
        // Stops before startLive so the live view never receives a null user info.
        if (mLiveUserInfo == null) {
            showJoinError("userSig错误，请退出重试", true);
            return;
        }
        initLive();
    }

    private void initLive() {
        // The room is joined and the tabs are attached only after this callback reports success;
        // on error the join message is shown and nothing else starts.
        mLiveRoomView.startLive(mLiveUserInfo, this, new LiveRoomEventCallBack() {
            @Override
            public void onJoinTICSuccess(int errCode, String errMsg) {
                Log.d("LgwBaseActivity", "onJoinTICSuccess");
                startLiveStream();
            }

            @Override
            public void onJoinTICError(int errCode, String errMsg) {
                showJoinError(errMsg, true);
                Log.d("LgwBaseActivity", "errCode:" + errCode + "|erroMsg:" + errMsg);
            }
        });
        mLiveRoomView.getMessageHelper().bindOtherMessageListener(new LiveListener.OtherMessageListener() {

            // recordId arrives as an int and becomes a string here, so a zero id reaches
            // startCountTime as "0" and resets Constants' stored online time.
            @Override
            public void onStartOnlineTimeCount(String commId, int recordId) {
                startCountTime(commId, recordId + "");
            }

            @Override
            public void onStopOnlineTimeCount(String commId, int recordId) {
                stopCountTime();
            }

            @Override
            public void onClassOver() {
                showClassCommentPop();
            }
        });
    }

    private void startLiveStream() {
        attachLiveView();
        addRoom();
    }

    private void attachLiveView() {
        // LiveReportFragment matches none of these branches and is filled only by the comment
        // result.
        for (Fragment fragment : fragments) {
            if (fragment instanceof LiveChatFragment) {
                ((LiveChatFragment) fragment).attach(mLiveRoomView);
            } else if (fragment instanceof LiveQuestionFragment) {
                ((LiveQuestionFragment) fragment).attach(mLiveRoomView);
            } else if (fragment instanceof LiveFileFragment) {
                ((LiveFileFragment) fragment).attach(mLiveRoomView);
            }
        }
    }

    /**
     * 加入直播间，并检查当前登录账号是否签到，
     * 若未签到，则弹出签到提示弹框LiveSignPop。
     */
    private void addRoom() {
        LogUtil.logE("LgwBaseActivity", "start-add-room");
        // Runs after the join callback, so mLiveRoomView's info already exists when this reply
        // sets the group number and comm id on it.
        LiveHttpUtil.addRoom(mLiveUserInfo.getRoomId(), mLiveUserInfo.getStudentName()).subscribe(new BaseObserver<CommIdData>() {
            @Override
            protected void onSuccess(CommIdData data) {
                //type=1推流为视频流
                if (data.getPlayData() == null) {
                    mLiveRoomView.setLive_type(2);//ppt
                    mLiveRoomView.enterTRTC(true);
                } else {
                    //去直播类型
                    mLiveRoomView.setLive_type(1);//推流
                    mLiveRoomView.enterTRTC(false);

                    //去掉末尾length个字符后Base64解码得到播放地址
                    int length = data.getPlayData().getLength();
                    String rtmpUrl = data.getPlayData().getRtmpUrl();
                    // Drops the last length characters before Base64 decoding; for a 20-character
                    // rtmpUrl with length 4, only the first 16 characters are decoded. A length
                    // larger than the string makes substring throw.
                    rtmpUrl = rtmpUrl.substring(0, rtmpUrl.length() - length);

                    LogUtil.logE("LgwBaseActivity", "start-add-room liveUrl =" + rtmpUrl);

                    byte[] decode = EncodeUtils.base64Decode(rtmpUrl);
                    // new String(byte[]) decodes the bytes with the platform default charset.
                    String s = new String(decode);

                    LogUtil.logE("LgwBaseActivity", "start-add-room liveUrl =" + s);
                    mLiveRoomView.setSubLiveUrl(s);
                }
                // Any value other than 1, including 0, counts as not signed in and shows the
                // sign-in pop.
                if (data.getSignIn() != 1) {
                    dealShowSignPop();
                }
                if (data.getGroup() != null) {
                    if (data.getGroup().size() > 0) {
                        // Takes the first entry whose numeric uid equals the account uid; each uid
                        // must parse as an int, or parseInt throws.
                        for (GroupData d : data.getGroup()) {
                            int uid = Integer.parseInt(d.getUid());
                            if (uid == Account.getUid()) {
                                mLiveRoomView.getLiveInfo().setGroupNum(d.getGroupNumber());
                                LogUtil.logE("LgwBaseActivity", "我所在的分组：" + d.getGroupNumber());
                                break;
                            }
                        }
                        // Sent with the whole group list even when no entry matched this account.
                        mLiveRoomView.needSendDivideGroupMessage(data.getGroup());
                    }
                }
                if (data.getJob() != null) {
                    if (data.getJob().size() > 0) {
                        try {
                            ((LiveFileFragment) fragments.get(2)).setFileData(data.getJob());//课堂作业
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // If a start-count message already began the timer, this call only updates the
                // comm id, because startCountTime returns while a timer exists.
                startCountTime(data.getCommId(), data.getRecordId());
            }
        });
    }

    private void initViewPager() {
        LogUtil.logE("LgwBaseActivity", "initViewPager");
        fragments = new ArrayList<>();
        fragments.add(new LiveChatFragment());
        fragments.add(new LiveQuestionFragment());
        fragments.add(new LiveFileFragment());
        fragments.add(new LiveReportFragment());
        // Titles pair with fragments by index, so both lists must keep the same order and length.
        List<String> strings = Arrays.asList("互动区", "答题卡", "课堂作业", "学习报告");
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, strings);
        viewPager.setAdapter(pagerAdapter);
        // Keeps all four pages alive, so fragments stay created for attach, setFileData and
        // setData even when their tab is off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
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

    public void dealShowSignPop() {
        LiveSignPop pop = new LiveSignPop(this);
        // Dismisses the prompt before sending the sign-in request; the success pop appears only
        // when the server reports success.
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去签到
                pop.dismiss();
                toLiveSign();
            }
        });
        pop.showPop();
    }

    private void toLiveSign() {
        LiveHttpUtil.liveSign(mLiveUserInfo.getRoomId(), mLiveUserInfo.getStudentName()).subscribe(new BaseObserver<BaseResult>() {
            @Override
            protected void onSuccess(BaseResult baseResult) {
                if (baseResult.isSuccess()) {
                    //签到成功
                    LiveSignSuccessPop pop = new LiveSignSuccessPop(LiveRoomActivity.this);
                    pop.showPop();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Does not call super; leaving the screen is handled by the live view's quiteClass.
        quitClass();
    }

    @Override
    protected void onDestroy() {
        // Disposes the timer so it cannot keep writing to this activity after destruction.
        stopCountTime();
        super.onDestroy();
    }

    private void quitClass() {
        stopCountTime();
        // The leave request runs without waiting; a failure is only logged and does not stop
        // quiteClass.
        LiveHttpUtil.deleteClass(mLiveUserInfo.getRoomId()).subscribe(result -> {
        }, throwable -> Log.e("LiveRoomActivity", "deleteClass failed", throwable));
        mLiveRoomView.quiteClass();
    }

    public void selectPagePosition(int position) {
        try {
            // Wrapped so an out-of-range position or an unready pager only prints a stack trace.
            viewPager.setCurrentItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //========================================== 课堂评论 （老师下课后学生评论）
    public void showClassCommentPop() {
        // Total duration is the current timer value plus the time stored in Constants; for example
        // 120 plus 300 gives 420.
        onlineDuration = onlineDuration + Constants.getLiveOnlineTime();
        // Refreshed from the live view because that copy holds the comm id set by startCountTime.
        mLiveUserInfo = mLiveRoomView.getLiveInfo();
        mLiveRoomView.toggleScreenToPortrait();
        final LiveEvaluateParam liveEvaluateParam = new LiveEvaluateParam();
        liveEvaluateParam.setCommId(mLiveUserInfo.getCommId());
        liveEvaluateParam.setDuration(onlineDuration);
        liveEvaluateParam.setRoomId(mLiveUserInfo.getRoomId());
        liveEvaluateParam.setUid(Account.getUid());

        commentPop = new LiveCommentActivity(this, liveEvaluateParam);
        // Both counters are zeroed after the duration is captured in the param, so the next class
        // starts counting from zero.
        onlineDuration = 0;
        Constants.setLiveOnlineTime(0);
        commentPop.setOnListener(new LiveCommentActivity.OnReactionPopLisenter() {
            @Override
            public void onAccept(LiveEvaluateParam evaluateParam) {
                // On success the report tab gets the returned data and is selected; on failure the
                // throwable's message is shown as a toast.
                LiveHttpUtil.commitLiveComment(evaluateParam).subscribe(new BaseObserver<LiveReportData>() {
                    @Override
                    protected void onSuccess(LiveReportData data) {
                        try {
                            ((LiveReportFragment) fragments.get(3)).setData(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        selectPagePosition(3);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
            }
        });
        commentPop.showPop();
    }

    private void startCountTime(String commid, String recordId) {
        // An empty or "0" record id clears Constants' stored online time before counting begins.
        if (TextUtils.isEmpty(recordId) || TextUtils.equals(recordId, "0")) {
            Constants.setLiveOnlineTime(0);
        }
        // The comm id is stored even when empty, but an empty comm id then stops the timer from
        // starting.
        mLiveRoomView.getLiveInfo().setCommId(commid);
        if (TextUtils.isEmpty(commid)) return;
        // An already running timer is kept, so its closure still holds the record id from the
        // first call.
        if (liveTimeDisposable != null) return;
        liveTimeDisposable = RxHelper.time().subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                onlineDuration = aLong;
                //每60秒上报一次
                if (aLong % 60 == 0) {
                    uploadLog(recordId);
                }
            }
        });
    }

    //上报 直播记录的日志
    private void uploadLog(String recordId) {
        // An empty record id means there is no record to report against, so no request is sent.
        if (TextUtils.isEmpty(recordId)) return;
        LiveHttpUtil.joinLiveLog(recordId).subscribe(result -> {
        }, throwable -> Log.e("LiveRoomActivity", "joinLiveLog failed", throwable));
    }

    private void stopCountTime() {
        if (liveTimeDisposable != null) liveTimeDisposable.dispose();
        // Cleared after disposing so the guard in startCountTime lets a later call start a new
        // timer.
        liveTimeDisposable = null;
    }
}
