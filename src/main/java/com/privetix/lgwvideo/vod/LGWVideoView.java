/*
 * Extends the GSY normal player with a speed toggle, an inline drag-preview bar, a login overlay
 * and a per-second play timer. Playback starts through setInitData, which either plays an http URL
 * directly or resolves an id to a VideoPathData through a cached server lookup; startPlay then
 * sets up the source and may hold playback behind the login overlay. The timer is an RxJava
 * interval started on prepare or resume, paused on pause and reset on auto-completion or error.
 * Each counted minute it posts a play log. Logged-out viewers reaching a five-minute position get
 * the login overlay and a pause. cloneParams and the fullscreen overrides carry this state between
 * the inline and fullscreen instances.
 */
package com.privetix.lgwvideo.vod;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privetix.common.utils.JsonUtil;
import com.privetix.common.utils.LogUtil;
import com.privetix.factory.base.BaseResult;
import com.privetix.factory.net.BaseObserver;
import com.privetix.factory.persistence.Account;
import com.privetix.lgwvideo.R;
import com.privetix.lgwvideo.api.VideoHttpUtil;
import com.privetix.lgwvideo.data.VideoChatData;
import com.privetix.lgwvideo.data.VideoPathData;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public  class LGWVideoView extends NormalGSYVideoPlayer {


    private final String TAG = "LGWVideoView";
    private TextView tvSpeed;                                     //播放速度
    /**
     * Index into speeds of the current rate; it starts at 0, which is 1.0x.
     */
    private int speedIndex = 0;                                  //播放速度
    /**
     * Direction of the speed cycle: true steps the index up, false steps it down. getSpeed flips
     * it at either end of the list.
     */
    boolean isAddSpeed = true;

    private boolean isAutoPlayNext = true;             //是否自动播放下一集
    private List<Float> speeds = Arrays.asList(1.0f, 1.2f, 1.5f, 2f);
    private TextView tvAutoPlayNextTip;

    private TextView mPreViewTvTotalTime;   //拖动的时候，用于显示的进度条
    private TextView mPreViewTvCurrentTime; //拖动的时候，用于显示的进度条
    private ProgressBar mPreViewBar;         //拖动的时候，用于显示的进度条
    /**
     * True while a drag is in progress. showPreView sets it and hidePreView clears it, and
     * onProgressChanged only updates the preview while it is set.
     */
    private boolean isProgressView;
    private LinearLayout seekProgressView;  //拖动的时候，用于显示的进度条

    private VideoLoginView loginView;

    public boolean isAutoPlayNext() {
        return isAutoPlayNext;
    }

    private LgwPlayChatListener mLgwPlayChatListener;
    private VideoPathData mVideoData;
    private List<VideoChatData> videoChatData;
    private VideoLoginListener mLoginListener;
    /**
     * Id sent with each play-log upload; when it is null or empty, startTime starts no timer and
     * uploadPlayLog sends nothing.
     */
    private String playLogId;
    /**
     * Last second emitted by the timer. A pause keeps it so the next interval continues from it,
     * and stopTime resets it to 0.
     */
    private long playRecordTime;    //用来记录播放的时间
    private long answerTime;        //所有时间
    public static final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.SIMPLIFIED_CHINESE);
    /**
     * Subscription of the timer; a non-null value that is not disposed means a timer is running,
     * and startTime then does nothing.
     */
    private Disposable mDDisposable;

    /**
     * Resolved paths keyed by the id passed to setInitData, so replaying an id skips the server
     * lookup. cloneParams hands the fullscreen instance this same map.
     */
    private Map<String, VideoPathData> mapVideoAddress = new HashMap<>();

    public LGWVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LGWVideoView(Context context) {
        super(context);
    }

    @Override
    protected void initInflate(Context context) {
        super.initInflate(context);
        LogUtil.logD(TAG, "initInflate");
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        LogUtil.logD(TAG, "init");
        //获取控件
        loginView = findViewById(R.id.loginView);
        seekProgressView = (LinearLayout) findViewById(R.id.video_progress);
        mPreViewBar = findViewById(R.id.video_duration_progressbar);
        mPreViewTvTotalTime = findViewById(R.id.video_tv_duration);
        mPreViewTvCurrentTime = findViewById(R.id.video_tv_current);
        tvSpeed = findViewById(R.id.tv_text_speed);
        tvAutoPlayNextTip = findViewById(R.id.tvAutoPlayNextTip);
        tvAutoPlayNextTip.setVisibility(GONE);

        loginView.setVisibility(GONE);

        // Used as the tick count for intervalRange, so the timer keeps emitting until it is
        // disposed rather than ending on its own.
        answerTime = Math.abs(Integer.MAX_VALUE);
        addClickEvent();
        Debuger.enable();

    }

    @Override
    public int getLayoutId() {
        return R.layout.tx_video_palyer_controller_new;
    }

    @Override
    protected int getBrightnessLayoutId() {
        return R.layout.tx_video_bright;
    }


    @Override
    protected int getProgressDialogLayoutId() {
        return R.layout.tx_video_drag_progress;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (isProgressView && fromUser) {
            // The seek bar works in percent, so progress is scaled to milliseconds: 40 on a 600000
            // ms video gives 240000 ms.
            showPreViewProgress(progress * getDuration() / 100, getDuration());
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hidePreView();
        // Applies the login check to the released position before super performs the seek. At 40
        // of 600000 ms (4 minutes) nothing happens; at 50 (5 minutes) a logged-out viewer gets the
        // overlay and a pause.
        showLoginUI(seekBar.getProgress() * getDuration() / 100);
        super.onStopTrackingTouch(seekBar);
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        showPreView();
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
    }


    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
        showPreView();
        showPreViewProgress(seekTimePosition, totalTimeDuration);
    }

    @Override
    protected void dismissProgressDialog() {
        hidePreView();
        showLoginUI(mSeekTimePosition);
    }


    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        LGWVideoView sf = (LGWVideoView) from;
        LGWVideoView st = (LGWVideoView) to;
        st.mPlayPosition = sf.mPlayPosition;
        st.playLogId = sf.playLogId;
        st.speedIndex = sf.speedIndex;
        st.isAddSpeed = sf.isAddSpeed;
        st.mVideoData = sf.mVideoData;
        st.videoChatData = sf.videoChatData;
        st.isAutoPlayNext = sf.isAutoPlayNext;
        st.mLgwPlayChatListener = sf.mLgwPlayChatListener;
        st.mLoginListener = sf.mLoginListener;
        st.playRecordTime = sf.playRecordTime;
        st.answerTime = sf.answerTime;
        st.mDDisposable = sf.mDDisposable;
        st.mapVideoAddress = sf.mapVideoAddress;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (null != gsyBaseVideoPlayer) {
            LGWVideoView lgwVideoView = (LGWVideoView) gsyBaseVideoPlayer;
            lgwVideoView.setmLgwPlayChatListener(mLgwPlayChatListener);
            lgwVideoView.loginView.setmVideoLoginListener(mLoginListener);
            lgwVideoView.tvAutoPlayNextTip.setVisibility(tvAutoPlayNextTip.getVisibility());
            lgwVideoView.tvSpeed.setText(this.tvSpeed.getText());
        }
        return gsyBaseVideoPlayer;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF,vp, gsyVideoPlayer);
        LGWVideoView oldLGWVideoView = (LGWVideoView) gsyVideoPlayer;
        loginView.setVisibility(oldLGWVideoView.loginView.getVisibility());
        tvSpeed.setText(oldLGWVideoView.tvSpeed.getText());
        tvAutoPlayNextTip.setVisibility(oldLGWVideoView.tvAutoPlayNextTip.getVisibility());
    }

    @Override
    public void onCompletion() {
        releaseNetWorkState();
        super.onCompletion();
    }


    @Override
    protected void prepareVideo() {
        // Starts the play timer as soon as preparation begins; startTime does nothing when no
        // play-log id is set.
        super.prepareVideo();
        startTime();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        LogUtil.logD(TAG, "视频渲染");
        if (!Account.isLogin()) {
            loginView.setVisibility(VISIBLE);
            loginView.showLoginTipUI();
        } else {
            loginView.hideAll();
        }

    }

    /*** * 设置拖动时显示的播放进度 * * @param progress */
    private void showPreViewProgress(int progress, int duration) {
        // 显示 seekProgressView ， 设置显示的当前值和总值
        seekProgressView.setVisibility(VISIBLE);
        // Both arguments are in milliseconds. The bar's max is set to the duration so progress is
        // on the same scale, and the labels read as current and then "/total".
        String current = CommonUtil.stringForTime(progress);
        String total = CommonUtil.stringForTime(duration);
        // 设置进度条最大值
        mPreViewBar.setMax(duration);
        // 设置当前进度
        mPreViewBar.setProgress(progress);
        // 设置当前时间
        mPreViewTvCurrentTime.setText(current);
        // 设置总时间
        mPreViewTvTotalTime.setText("/" + total);
        LogUtil.logD(TAG, "当前时间：" + progress);
    }

    /**
     * 设置拖动时不显示播放进度
     */
    private void hidePreView() {
        isProgressView = false;
        seekProgressView.setVisibility(GONE);
    }

    /**
     * 设置拖动时显示播放进度
     */
    private void showPreView() {
        isProgressView = true;
        seekProgressView.setVisibility(VISIBLE);
    }

    /**
     * 获取播放速度
     *
     * @param index
     * @return
     */
    private float getSpeed(int index) {
        // Moves speedIndex back and forth instead of wrapping. Starting from 0, clicks give 1.2,
        // 1.5, 2.0, then 1.5, 1.2, 1.0, then climb again, because the direction flips on reaching
        // index 3 or index 0.
        if (isAddSpeed) {
            speedIndex = index + 1;
            if (speedIndex >= speeds.size() - 1)
                isAddSpeed = false;
        } else {
            speedIndex = index - 1;
            if (speedIndex <= 0)
                isAddSpeed = true;
        }
        tvSpeed.setText(speeds.get(speedIndex) + "x");
        return speeds.get(speedIndex);
    }

    private void addClickEvent() {
        tvSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置播放速度
                float speed = getSpeed(speedIndex);
                setSpeed(speed);
                tvSpeed.setText(speed + "x");
            }
        });

    }

    @Override
    public void onAutoCompletion() {
        // Stops the timer first, which also resets the counted seconds to 0. It then either asks
        // the listener for the next episode or lets the base class complete normally.
        stopTime();
        if (isAutoPlayNext){
            playNext();
        }else
            super.onAutoCompletion();
    }

    /**
     * Needs a listener set through setmLgwPlayChatListener, because the call is made without a
     * null check.
     */
    public void playNext() {
        //自动播放下一集
        mLgwPlayChatListener.onPlayNext();
    }


    @Override
    public void onVideoPause() {
        super.onVideoPause();
        // Disposes the timer but keeps playRecordTime, so the startTime in onVideoResume continues
        // counting from the paused second.
        pauseTime();

    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        startTime();
    }

    @Override
    protected void updateStartImage() {
        super.updateStartImage();

        // Reports playing or paused state to the listener after the base class updates the start
        // button; other states send nothing.
        if (mLgwPlayChatListener == null) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mLgwPlayChatListener.onPlayResume();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            mLgwPlayChatListener.onPlayPause();
        }

    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        // An error ends timing and resets the counted seconds to 0.
        stopTime();
    }

    public void setmLgwPlayChatListener(LgwPlayChatListener lgwPlayChatListener) {
        mLgwPlayChatListener = lgwPlayChatListener;
    }

    /**
     * 设置是否自动播放下一集
     *
     * @param autoPlayNext
     */
    public void setAutoPlayNext(boolean autoPlayNext) {
        isAutoPlayNext = autoPlayNext;
    }

    /**
     * 隐藏或显示播放下一个提示信息
     *
     * @param isShow
     */
    public void setIsShowPlayNextVideoTip(boolean isShow) {
        if (tvAutoPlayNextTip != null) {
            LogUtil.logD(TAG, "setIsShowPlayNextVideoTip");
            tvAutoPlayNextTip.setVisibility(isShow ? VISIBLE : GONE);
        }
    }


    /**
     * Returns early while a timer is active or when there is no play-log id. Otherwise it emits
     * one value per second, counting up from playRecordTime, with the first value sent at once.
     */
    public void startTime() {
        if (mDDisposable != null && !mDDisposable.isDisposed()) {
            return;
        }
        if (TextUtils.isEmpty(playLogId)) {  //如果id空，则不计时
            return;
        }
        LogUtil.logI("上传播放日志", "开始计时");
        // The values are observed on the main thread, so onNext stores playRecordTime and calls
        // uploadPlayLog there.
        Observable.intervalRange(playRecordTime, answerTime, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that pauseTime and stopTime can end this interval.
                        mDDisposable = d;
                        Log.d("HGG", "onSubscribe");
                    }

                    @Override
                    public void onNext(Long o) {
                        playRecordTime = o;
                        String timeData = sdf.format(new Date((answerTime - playRecordTime) * 1000));
                        Log.d("HGG", "onNext:" + o);
                        uploadPlayLog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("HGG", "onError");
                    }

                    @Override
                    public void onComplete() {
                        Log.d("HGG", "onComplete");
                    }
                });

    }

    /**
     * 暂停记时
     */
    public void pauseTime() {
        // Keeps the disposed reference in place; because it now reports isDisposed, a later
        // startTime can start a new interval.
        if (mDDisposable != null) {
            mDDisposable.dispose();
        }
    }

    public void stopTime() {
        // The count is reset only when a subscription exists; with none, playRecordTime stays as
        // it is.
        if (mDDisposable != null) {
            playRecordTime = 0;
            mDDisposable.dispose();
            mDDisposable = null;
        }

    }

    /**
     * 计时，每60秒上传一次
     */
    private void uploadPlayLog() {
        // Uploads on seconds that are multiples of 60. A fresh timer posts at once on second 0,
        // then at 60, 120 and so on. The response and any error are ignored.
        if (playRecordTime % 60 == 0) {
            if (TextUtils.isEmpty(playLogId)) {
                return;
            }

            LogUtil.logI("上传播放日志playLogId", playLogId);
            VideoHttpUtil.uploadVideoPlayLog(playLogId)
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody body) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }

    }

    //设置是否显示切换速度
    public void setIsShowSpeed(boolean isShowSpeed) {
        // Only hides the label; passing true leaves the current visibility unchanged.
        if (!isShowSpeed) {
            if (tvSpeed != null)
                tvSpeed.setVisibility(INVISIBLE);
        }
    }

    public void setInitData(@NonNull String sdk) {
        // Resolves the id through getVideoPath with a start position of 0.
        getVideoPath(sdk, 0L);

    }

    /**
     * seekProgrees is a start position in milliseconds, and a value of 0 or less starts from the
     * beginning. The http branch skips the five-minute login check that startPlay applies.
     */
    public void setInitData(@NonNull String sdk, long seekProgrees) {
        // A direct URL is played without a path lookup. It has no play-log id, and the title is
        // cleared.
        if (sdk.startsWith("http")) {
            playLogId = null;
            mTitleTextView.setText("");
            Map<String, String> header = new HashMap<>();
            header.put("Referer", "https://live.video-host.example/");
            VideoPathData vpd = new VideoPathData();
            vpd.setVideo(sdk);
            mVideoData = vpd;
            setUp(sdk, true, (File) null, header, "");
            if (seekProgrees > 0L)
                setSeekOnStart(seekProgrees);
            startPlayLogic();
        } else {
            getVideoPath(sdk, seekProgrees);
        }
    }

    /**
     * Sets the source with the item's name as title. For a logged-out viewer starting at five
     * minutes or later (360000 ms gives 360000/1000/60 = 6), it shows the login overlay and does
     * not start playback. The item's chat JSON replaces videoChatData, and empty chat clears it.
     */
    private void startPlay(VideoPathData videoPathData, long seekProgrees) {
        mVideoData = videoPathData;
        Map<String, String> header = new HashMap<>();
        header.put("Referer", "https://live.video-host.example/");
        LogUtil.logD(TAG, "播放路径:" + videoPathData.getVideo());
        LogUtil.logD(TAG, "startPlay");
        setUp(mVideoData.getVideo(), true, (File) null, header, videoPathData.getName());
        if (seekProgrees / 1000 / 60 >= 5 && !Account.isLogin()) {
            showLoginUI((int) seekProgrees);
        } else {
            if (seekProgrees > 0L)
                setSeekOnStart(seekProgrees);
            startPlayLogic();
        }
        if (!TextUtils.isEmpty(videoPathData.getChat())) {
            videoChatData = JsonUtil.jsonToList(videoPathData.getChat(), VideoChatData.class);
        } else {
            videoChatData = null;
        }
    }


    /**
     * 根据sdk获取视频地址
     *
     * @param sdk
     */
    private void getVideoPath(@NonNull String sdk, Long seekProgress) {
        // Hides the next-episode tip before the new item loads.
        setIsShowPlayNextVideoTip(false);

        VideoPathData data = mapVideoAddress.get(sdk);


        // A cached entry plays without a request. On a miss, the server result is cached under the
        // same id and then played from the subscriber's success callback; the play-log id is taken
        // from that result.
        if (data != null) {
            playLogId = data.getPlayLogId();

            if (!TextUtils.isEmpty(data.getName())){
                if (mTitleTextView != null){
                    mTitleTextView.setText(data.getName());
                }
            }

            startPlay(data, seekProgress);
        } else {
            Observable<BaseResult<VideoPathData>> vod = VideoHttpUtil.getLiveRecordPath(sdk);
            vod.subscribe(new BaseObserver<BaseResult<VideoPathData>>() {
                @Override
                protected void onSuccess(BaseResult<VideoPathData> baseResult) {
                    VideoPathData date = baseResult.getData();
                    playLogId = date.getPlayLogId();
                    if (!TextUtils.isEmpty(date.getName())){
                        if (mTitleTextView != null){
                            mTitleTextView.setText(date.getName());
                        }
                    }

                    mapVideoAddress.put(sdk, date);

                    startPlay(date, seekProgress);

                }

            });
        }
    }


    public void setVideoLoginListener(VideoLoginListener videoLoginListener) {
        // The listener is kept so startWindowFullscreen can pass it on, and it goes to the overlay
        // now if the overlay exists.
        mLoginListener = videoLoginListener;
        if (loginView != null) {
            loginView.setmVideoLoginListener(videoLoginListener);
        }
    }


    private void initFullUI() {


    }


    public void hideLoginUI() {
        // Acts on getCurrentPlayer(), so it hides the overlay on the fullscreen instance when that
        // one is showing.
        LGWVideoView gsyVideoPlayer = (LGWVideoView) getCurrentPlayer();
        gsyVideoPlayer.loginView.setVisibility(View.GONE);
    }


    /**
     * currentPro is in milliseconds. Integer division makes the check begin at exactly 300000 ms
     * (5 minutes); 299999 ms gives 4 and does nothing. Logged-in viewers are never stopped. Acting
     * on getCurrentPlayer() targets the visible instance, and its onVideoPause also pauses the
     * timer.
     */
    public void showLoginUI(int currentPro) {
        LogUtil.logD("时长", "登录页面" + currentPro);
        if (!Account.isLogin()) { //没有登录
            if (currentPro / 1000 / 60 >= 5) {  //播放进度超过5分钟
                LogUtil.logD("时长", "显示登录页面");
                LGWVideoView gsyVideoPlayer = (LGWVideoView) getCurrentPlayer();
                gsyVideoPlayer.loginView.setVisibility(View.VISIBLE);   //设置顶层View的登录页面的父布局显示
                gsyVideoPlayer.loginView.showLoginBtnUI();  //显示

                //停止计时
                gsyVideoPlayer.onVideoPause();

            }
        }


    }

}
