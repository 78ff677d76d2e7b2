/*
 * An audio player view that drives an ExoMediaPlayer from the shared VideoViewManager config and
 * mirrors its state onto a play button, a seek bar and two time labels. Callers set a URL, then
 * start() creates the player, sets the data source and prepares it asynchronously. Player
 * callbacks move mCurrentPlayState, and setPlayState passes each change to onPlayStateChanged,
 * which toggles the button and starts or stops a loop that refreshes progress every 10 ms while
 * playing. Subclasses supply the layout and any extra content views, and detaching from the window
 * releases the player.
 */
package com.privetix.video.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.common.utils.LogUtil;
import com.privetix.video.R;
import com.privetix.video.listener.LGAudioButtonStatusChangeListener;

import java.util.Map;

import xyz.doikki.videoplayer.exo.ExoMediaPlayer;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.PlayerUtils;

public abstract class LGAudioBaseView extends FrameLayout implements AbstractPlayer.PlayerEventListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * 当前播放器的状态
     */
    protected int mCurrentPlayState = STATE_IDLE;

    /**
     * Codes stored in mCurrentPlayState; only IDLE, PLAYING, PAUSED, PLAYBACK_COMPLETED and ERROR
     * change the button or progress loop, while PREPARED, BUFFERING and BUFFERED only update the
     * field.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;
    private static final int STATE_BUFFERING = 6;
    private static final int STATE_BUFFERED = 7;
    private static final int STATE_START_ABORT = 8;

    private final String TAG = "LGAudioBaseView";

    protected PlayerFactory<ExoMediaPlayer> mPlayerFactory;
    /**
     * Null until initPlayer runs, and set back to null by release() and setUrl(String).
     */
    protected ExoMediaPlayer mMediaPlayer;

    /**
     * 视频地址
     */
    protected String mUrl;

    /**
     * url的请求头
     */
    protected Map<String, String> mHeaders;

    /**
     * 是否循环播放
     */
    protected boolean mIsLooping;

    /**
     * 是否静音
     */
    protected boolean mIsMute;

    /**
     * 上次播放进度
     */
    protected long mCurrentPosition;


    private LinearLayout mBottomContainer;
    private ImageView mPlayButton;
    private SeekBar mVideoProgress;
    private TextView mTotalTime, mCurrTime;
    private LGAudioButtonStatusChangeListener mLGAudioButtonStatusChangeListener;


    public void setmLGAudioButtonStatusChangeListener(LGAudioButtonStatusChangeListener listener){
        mLGAudioButtonStatusChangeListener = listener;
    }


    public LGAudioBaseView(Context context) {
        this(context, null);
    }

    public LGAudioBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initView calls the abstract getLayoutId and initContentView
     * before any subclass field initializers have run.
     */
    public LGAudioBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The subclass layout must contain bottom_container, seekBar, total_time, curr_time and
        // iv_play, because the lookups and listener calls below depend on them.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        mBottomContainer = findViewById(R.id.bottom_container);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mTotalTime = findViewById(R.id.total_time);
        mCurrTime = findViewById(R.id.curr_time);
        mPlayButton = findViewById(R.id.iv_play);
        mPlayButton.setOnClickListener(this);

        // The current-time label starts hidden until showCurrentTime is called.
        mCurrTime.setVisibility(GONE);

        initContentView();


        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mVideoProgress.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mPlayerFactory = VideoViewManager.getConfig().mPlayerFactory;
    }

    /**
     * 初始化内容布局
     */
    public abstract void initContentView();

    public abstract int getLayoutId();

    /**
     * A fresh player is created for each startPlay, and setOptions runs again so mIsLooping and
     * mIsMute set before start() take effect.
     */
    protected void initPlayer() {
        mMediaPlayer = mPlayerFactory.createPlayer(getContext());
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.initPlayer();
        // 设置是否循环播放，是否静音等
        setOptions();
    }

    protected void setOptions() {
        mMediaPlayer.setLooping(mIsLooping);
        float volume = mIsMute ? 0f : 1f;
        mMediaPlayer.setVolume(volume, volume);
    }

    public void showCurrentTime() {
        mCurrTime.setVisibility(VISIBLE);
    }


    /**
     * PLAYING can be set many times (resume, info code 3, end of a drag), and this flag keeps each
     * of those from posting another 10 ms loop.
     */
    private boolean mIsStartProgress;

    protected void startProgress() {
        if (mIsStartProgress) return;
        post(mShowProgress);
        mIsStartProgress = true;
    }

    public void stopProgress() {
        if (!mIsStartProgress) return;
        removeCallbacks(mShowProgress);
        mIsStartProgress = false;
    }


    /**
     * Reposts itself every 10 ms only while the player reports playing; once it stops or the
     * player is gone it clears mIsStartProgress, so the next PLAYING state can start the loop
     * again.
     */
    protected Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer == null) {
                mIsStartProgress = false;
                return;
            }

            setProgress();
            if (mMediaPlayer.isPlaying()) {
                postDelayed(this, 10);
            } else {
                mIsStartProgress = false;
            }
        }
    };

    /**
     * The duration comes from getDuration, which returns 0 outside playback states, and a 0
     * duration makes handleSetProgress disable the seek bar.
     */
    private int setProgress() {
        if (mMediaPlayer == null) {
            return 0;
        }
        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) getDuration();
        handleSetProgress(duration, position);
        return position;
    }


    /**
     * IDLE or START_ABORT builds a new player and prepares it. PREPARED, PLAYING, PAUSED,
     * BUFFERING and BUFFERED just start the existing player. PREPARING, PLAYBACK_COMPLETED and
     * ERROR do nothing.
     */
    public void start() {
        if (isInIdleState() || isInStartAbortState()) {
            startPlay();
        } else if (isInPlaybackState()) {
            startInPlaybackState();
        }
    }


    /**
     * 开始播放
     */
    protected boolean startPlay() {
        LogUtil.logI(LGAudioBaseView.class.getName(), "startPlay:" + mUrl);
        initPlayer();
        // False because the player was just created.
        startPrepare(false);
        return true;
    }

    /**
     * 开始预加载
     *
     * @param reset 是否重置播放器
     */
    protected void startPrepare(boolean reset) {
        // Only replay passes true; it reuses the existing player, so the player must not be null.
        if (reset) {
            mMediaPlayer.reset();
            setOptions();
        }
        // A null or empty URL skips preparation and leaves the state unchanged, so a player is
        // created but never prepared.
        if (prepareDataSource()) {
            mMediaPlayer.prepareAsync();
            setPlayState(STATE_PREPARING);
        }
    }

    /**
     * 设置播放数据
     */
    protected boolean prepareDataSource() {
        if (!TextUtils.isEmpty(mUrl)) {
            LogUtil.logI(LGAudioBaseView.class.getName(), "prepareDataSource:" + mUrl);
            mMediaPlayer.setDataSource(mUrl, mHeaders);
            return true;
        }
        return false;
    }

    /**
     * 从暂停状态恢复
     */
    protected void startInPlaybackState() {
        LogUtil.logI(LGAudioBaseView.class.getName(), "startInPlaybackState");
        mMediaPlayer.start();
        setPlayState(STATE_PLAYING);
    }


    public void pause() {
        // The state is set to PAUSED before the player pauses, which removes the progress callback
        // first.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            setPlayState(STATE_PAUSED);
            mMediaPlayer.pause();
        }
    }

    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            LogUtil.logI(LGAudioBaseView.class.getName(), "resume");
            setPlayState(STATE_PLAYING);
            mMediaPlayer.start();
        }
    }

    /**
     * The labels and seek bar are reset in every state, but the player is released and the state
     * returned to IDLE only when the state is not already IDLE.
     */
    public void release() {
        mCurrTime.setText("00:00");
        mTotalTime.setText("00:00");
        mVideoProgress.setProgress(0);

        // 释放播放器
        if (!isInIdleState()) {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            mCurrentPosition = 0;
            // 改变播放器的状态为空闲状态
            setPlayState(STATE_IDLE);
        }
    }

    /**
     * True when a player exists and the state is PREPARED, PLAYING, PAUSED, BUFFERING or BUFFERED;
     * start, pause, resume and getDuration check this first.
     */
    protected boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING
                && mCurrentPlayState != STATE_START_ABORT
                && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    protected boolean isInIdleState() {
        return mCurrentPlayState == STATE_IDLE;
    }

    private boolean isInStartAbortState() {
        return mCurrentPlayState == STATE_START_ABORT;
    }


    /**
     * All UI updates for a state change come through here; setUrl(String) writes mCurrentPlayState
     * directly, so it does not touch the button or the progress loop.
     */
    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        onPlayStateChanged(playState);
        LogUtil.logI("LGAudioBaseView", "mCurrentPlayState=" + mCurrentPlayState);
    }


    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case STATE_IDLE:
                mPlayButton.setSelected(false);
                break;
            case STATE_PLAYING:
                mPlayButton.setSelected(true);
                startProgress();
                break;
            case STATE_PAUSED:
            case STATE_PLAYBACK_COMPLETED:
            case STATE_ERROR:
                mPlayButton.setSelected(false);
                stopProgress();
                break;
        }
    }


    /**
     * 设置视频地址
     *
     * @param url 视频地址
     */
    public void setUrlAndPlay(String url) {
        // The existing player and state are kept, so start() begins the new URL only when the view
        // is idle; otherwise it resumes the current player.
        setUrl(url, null);
        start();
    }

    /**
     * 设置视频地址
     *
     * @param url     视频地址
     */
    public void setUrl(String url) {
        // Releasing the player and forcing IDLE makes the next start() build a new player for this
        // URL; headers are cleared to null.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mCurrentPlayState = STATE_IDLE;
        setUrl(url, null);
    }


    /**
     * 设置视频地址，请求头
     *
     * @param url     视频地址
     * @param headers 请求头
     */
    public void setUrl(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
        LogUtil.logI(LGAudioBaseView.class.getName(), "setUrl:" + mUrl);
    }

    /**
     * The existing player is reset and prepared again with the current URL.
     */
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            mCurrentPosition = 0;
        }
        startPrepare(true);
    }


    public long getDuration() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    /**
     * start() follows the seek, so seeking from PAUSED or PREPARED also resumes playback, while
     * PLAYBACK_COMPLETED is left as is.
     */
    public void seekTo(long time) {
        if (mMediaPlayer == null) return;
        mMediaPlayer.seekTo(time);
        start();
    }


    /**
     * Set while the user holds the seek bar, so the polling loop does not move the thumb.
     */
    private boolean mIsDragging;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sending the current state again after a drag restarts the progress loop if the player is
        // playing, or stops it if paused.
        mIsDragging = false;
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isPlaying()) {
            setPlayState(STATE_PLAYING);
        } else {
            setPlayState(STATE_PAUSED);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        long duration = getDuration();
        // onPrepared sets the bar max to the duration, so with duration 180000 and max 180000,
        // progress 90000 gives 180000*90000/180000 = 90000. The product is computed as a long
        // because 16,200,000,000 would overflow an int.
        long newPosition = (duration * progress) / mVideoProgress.getMax();
        if (mCurrTime != null)
            mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
        seekTo(newPosition);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play) {
            // From IDLE, release() resets the labels and seek bar before start() builds a player.
            if (mCurrentPlayState == STATE_IDLE) {
                release();
                start();
            } else if (mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
                seekTo(0);
                startInPlaybackState();
            } else if (mMediaPlayer.isPlaying()) {
                pause();
                // The listener is told of button-driven pause and resume with true.
                if (mLGAudioButtonStatusChangeListener != null) {
                    mLGAudioButtonStatusChangeListener.pause(true);
                }
            } else {
                resume();
                if (mLGAudioButtonStatusChangeListener != null) {
                    mLGAudioButtonStatusChangeListener.resume(true);
                }
            }
        }
    }

    @Override
    public void onError() {
        // Any URL containing "wma" anywhere gets the unsupported-format message; the ERROR state
        // then stops the progress loop.
        if (mUrl.contains("wma")) {
            Toast.makeText(getContext(), "不支持的音频格式", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "音频加载错误", Toast.LENGTH_SHORT).show();
        }
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED);
        LogUtil.logI("LGAudioBaseView", "onCompletion");
        //设置最终进度
        mVideoProgress.setProgress(mVideoProgress.getMax());
    }

    @Override
    public void onInfo(int what, int extra) {
        // BUFFERING and BUFFERED only store the state, while code 3 sets PLAYING, which selects
        // the button and starts the progress loop.
        switch (what) {
            // 开始缓冲
            case 701:
                setPlayState(STATE_BUFFERING);
                break;
            // 缓冲结束
            case 702:
                setPlayState(STATE_BUFFERED);
                break;
            // 开始渲染
            case 3:
                setPlayState(STATE_PLAYING);
                break;
        }
    }

    @Override
    public void onVideoSizeChanged(int mVideoWidth, int mVideoHeight) {

    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);

        LogUtil.logD(LGAudioBaseView.class.getName(), "onPrepared");
        if (mTotalTime != null) {
            mTotalTime.setText(PlayerUtils.stringForTime((int) mMediaPlayer.getDuration()));
        }
        // The bar max is the duration, so seek bar values and player positions use the same scale
        // in handleSetProgress and onProgressChanged.
        mVideoProgress.setMax((int) mMediaPlayer.getDuration());
    }

    @Override
    protected void onDetachedFromWindow() {

        // Releasing on detach returns the state to IDLE, so a later start() builds a new player.
        release();
        super.onDetachedFromWindow();
        LogUtil.logI("LGAudioBaseView", "onDetachedFromWindow");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.logI("LGAudioBaseView", "onAttachedToWindow");
    }


    private void handleSetProgress(int duration, int position) {
        // The user's thumb position wins while dragging. A duration of 0 or less disables the bar,
        // but the time label still updates.
        if (mIsDragging) return;
        LogUtil.logI("LGAudioBaseView", "duration:" + duration + "|position:" + position);
        if (mVideoProgress != null) {
            if (duration > 0) {
                mVideoProgress.setEnabled(true);
                mVideoProgress.setProgress(position);
            } else {
                mVideoProgress.setEnabled(false);
            }
        }

        if (mCurrTime != null) {
            mCurrTime.setText(PlayerUtils.stringForTime(position));
        }
    }


    public void showGrayModel() {
        // Only the total-time label and the button drawable change; the current-time label keeps
        // its color.
        mTotalTime.setTextColor(Color.parseColor("#686868"));
        mPlayButton.setImageResource(R.drawable.dkplayer_selector_play_button_gray);
    }


    public void setSpeed(float speed) {
        // Needs an existing player, so it can be called only after start() has created one.
        mMediaPlayer.setSpeed(speed);
    }

    public long getPlayProgress(){
        // Returns 0 only when there is no player; otherwise the player's position is returned in
        // any state.
        if (mMediaPlayer == null){
            return 0;
        }
        return mMediaPlayer.getCurrentPosition();
    }

}
