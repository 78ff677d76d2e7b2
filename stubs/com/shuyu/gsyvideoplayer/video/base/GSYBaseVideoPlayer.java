// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java) GSYBaseVideoPlayer, the player view.
// A player is a renderer and a device, so nothing is decoded or drawn: the stand-in keeps what the
// player view does around that. It inflates the subclass's layout and binds the standard controls
// found in it by their GSY names (start, title, fullscreen, progress, current, total); it runs the
// play states (normal, preparing, playing, paused, completed, error) over the core that
// GSYVideoManager makes, reports progress every second, seeks, changes speed, and opens the
// full-screen copy of itself over the activity (cloneParams copies the state across, and
// resolveNormalVideoShow brings it back).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    /** Position (ms) kept when paused. */
    protected int mPlayPosition;
    /** Target (ms) of the seek being dragged. */
    protected int mSeekTimePosition;
    protected long mSeekOnStart;
    protected float mSpeed = 1f;
    protected String mUrl;
    protected String mTitle;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected boolean mCache;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mShowFullAnimation;

    protected View mStartButton;
    protected TextView mTitleTextView;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;

    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected OnClickListener mBackFromFullScreenListener;
    /** The player this full-screen copy came from; the copy shown over it, while there is one. */
    protected GSYBaseVideoPlayer mOriginPlayer;
    protected GSYBaseVideoPlayer mFullPlayer;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mTouchingProgressBar;
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                reportProgress();
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        initInflate(context);
        mStartButton = findByName("start");
        mTitleTextView = (TextView) findByName("title");
        mFullscreenButton = (ImageView) findByName("fullscreen");
        mProgressBar = (SeekBar) findByName("progress");
        mCurrentTimeTextView = (TextView) findByName("current");
        mTotalTimeTextView = (TextView) findByName("total");
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mStartButton != null) {
            mStartButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickStartIcon();
                }
            });
        }
    }

    protected void initInflate(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
    }

    public abstract int getLayoutId();

    private View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    //============================ set up and play

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // cachePath is ignored and the result is always true here; in the library, cachePath names
        // the folder where played media is cached.
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mMapHeadData = mapHeadData == null ? new HashMap<String, String>() : mapHeadData;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().prepare(getContext(),
                new GSYModel(mUrl, mMapHeadData, false, mSpeed, mCache, null, null));
        // The core reports it is ready once the main thread runs again.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCurrentState == CURRENT_STATE_PREPAREING) {
                    onPrepared();
                }
            }
        });
    }

    public void onPrepared() {
        IMediaPlayer player = GSYVideoManager.instance().getPlayer();
        if (player == null) return;
        player.start();
        if (mSeekOnStart > 0) {
            player.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mUrl != null) {
            startPlayLogic();
        }
    }

    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING) return;
        IMediaPlayer player = GSYVideoManager.instance().getPlayer();
        if (player != null) {
            player.pause();
            mPlayPosition = (int) player.getCurrentPosition();
        }
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState != CURRENT_STATE_PAUSE) return;
        IMediaPlayer player = GSYVideoManager.instance().getPlayer();
        if (player == null) return;
        player.seekTo(mPlayPosition);
        player.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void seekTo(long position) {
        IMediaPlayer player = GSYVideoManager.instance().getPlayer();
        if (player != null) {
            player.seekTo(position);
            onSeekComplete();
        }
    }

    public void onSeekComplete() {
    }

    /**
     * The media played to its end.
     */
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        releaseNetWorkState();
    }

    /**
     * Playing stopped (released or replaced).
     */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        releaseNetWorkState();
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    public void release() {
        mHandler.removeCallbacks(mProgressTask);
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            GSYVideoManager.instance().releaseMediaPlayer();
            onCompletion();
        }
    }

    protected void releaseNetWorkState() {
    }

    public int getDuration() {
        IMediaPlayer player = GSYVideoManager.instance().getPlayer();
        return player == null ? 0 : (int) player.getDuration();
    }

    public int getCurrentPositionWhenPlaying() {
        IMediaPlayer player = GSYVideoManager.instance().getPlayer();
        if (player == null) return 0;
        return (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) ? (int) player.getCurrentPosition() : 0;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        GSYVideoManager.instance().setSpeed(speed);
    }

    public float getSpeed() {
        return mSpeed;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mHandler.removeCallbacks(mProgressTask);
        if (state == CURRENT_STATE_PLAYING) {
            mHandler.postDelayed(mProgressTask, 1000);
        }
        updateStartImage();
    }

    protected void updateStartImage() {
        if (mStartButton != null) {
            mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    private void reportProgress() {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        if (mProgressBar != null && !mTouchingProgressBar) {
            mProgressBar.setProgress(progress);
        }
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
        if (mGSYVideoProgressListener != null) {
            // The second argument, which is the buffered percent in the library, is always 0 here.
            mGSYVideoProgressListener.onProgress(progress, 0, position, duration);
        }
        // Completion is found when this once-a-second poll reaches the duration, so it can come up
        // to a second late; in the library, onAutoCompletion comes from the core's completion
        // callback.
        if (duration > 0 && position >= duration) {
            onAutoCompletion();
        }
    }

    //============================ seek bar and drag dialogs

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            mSeekTimePosition = progress * getDuration() / 100;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            seekTo((long) seekBar.getProgress() * getDuration() / 100);
        }
    }

    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    protected void dismissProgressDialog() {
    }

    //============================ listeners and controls

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /**
     * Whether to warn before playing on a mobile network; no network state is watched here.
     */
    public boolean isNeedShowWifiTip() {
        return false;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setBackFromFullScreenListener(OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    //============================ full screen

    /**
     * Shows a copy of this player (same class) over the whole activity and moves the state to it.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and mShowFullAnimation are ignored here; in the library, the first hides the
        // support action bar and the second animates the copy up from this view.
        Activity activity = findActivity(context);
        if (activity == null || mFullPlayer != null) return mFullPlayer;
        GSYBaseVideoPlayer full;
        try {
            Constructor<? extends GSYBaseVideoPlayer> constructor = getClass().getConstructor(Context.class);
            full = constructor.newInstance(activity);
        } catch (Exception e) {
            return null;
        }
        full.mIfCurrentIsFullscreen = true;
        full.mOriginPlayer = this;
        cloneParams(this, full);
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullPlayer = full;
        mHandler.removeCallbacks(mProgressTask);
        full.setStateAndUi(full.mCurrentState);
        return full;
    }

    /**
     * Removes this full-screen copy and gives its state back to the player it came from.
     */
    public void clearFullscreenLayout() {
        if (!mIfCurrentIsFullscreen || mOriginPlayer == null) return;
        ViewGroup parent = (ViewGroup) getParent();
        mHandler.removeCallbacks(mProgressTask);
        mOriginPlayer.resolveNormalVideoShow(this, parent, (GSYVideoPlayer) this);
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Back from full screen: oldF is the full-screen view, vp its parent, gsyVideoPlayer its player.
     */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
        }
        mFullPlayer = null;
        setStateAndUi(mCurrentState);
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mMapHeadData = from.mMapHeadData;
        to.mCache = from.mCache;
        to.mSpeed = from.mSpeed;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mCurrentState = from.mCurrentState;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mBackFromFullScreenListener = from.mBackFromFullScreenListener;
        to.mShowFullAnimation = from.mShowFullAnimation;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
