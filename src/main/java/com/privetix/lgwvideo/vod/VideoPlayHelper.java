/*
 * Wraps an LGWVideoView to set up GSY playback on the ExoPlayer backend and to pass UI and
 * lifecycle calls through to it. The constructor stores the view and activity, then runs init.
 * Init registers a global listener that sets ExoPlayer buffer sizes, and a progress listener that
 * feeds the chat listener, the play-next tip and the login UI. It also wires fullscreen enter and
 * exit handlers that share one OrientationUtils. Later calls go straight to the view, and
 * onPlayRelease also removes the init listener from the shared GSYVideoManager.
 */
package com.privetix.lgwvideo.vod;

import android.app.Activity;
import android.view.View;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.privetix.common.utils.LogUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.player.IPlayerInitSuccessListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayHelper {
    private LGWVideoView ijkVideoView;
    public Activity activity;
    private final String TAG = "VideoPlayHelper";

    /**
     * Both fields must be assigned before init runs, because init reads the view and the activity.
     */
    public VideoPlayHelper(LGWVideoView ijkPlayer,Activity activity) {
        this.ijkVideoView = ijkPlayer;
        this.activity     = activity;
        init();
    }

    /**
     * The listener is kept only when a view exists; the progress callback reads this field on
     * every tick, so a listener set after construction still receives positions.
     */
    public void setLgwPlayListener(LgwPlayChatListener mLgwPlayListener) {
        if (ijkVideoView != null) {
            this.mLgwPlayListener = mLgwPlayListener;
            ijkVideoView.setmLgwPlayChatListener(mLgwPlayListener);
        }
    }

    private LgwPlayChatListener mLgwPlayListener;
    private final int BUFFER_SCALE_UP_FACTOR = 10;
    private final int DEFAULT_MIN_BUFFER_MS = 200;
    private final int DEFAULT_MAX_BUFFER_MS = 300;
    private final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 100;
    private final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 100;

    /**
     * With a null view nothing is registered, and every later null-checked method becomes a no-op.
     */
    private void init() {
        if (ijkVideoView == null) {
            return;
        }
        // 设置exoplayer
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//EXO模式
        //设置初始化缓冲值
        GSYVideoManager.instance().setPlayerInitSuccessListener(new IPlayerInitSuccessListener() {
            @Override
            public void onPlayerInitSuccess(IMediaPlayer iMediaPlayer, GSYModel gsyModel) {
                // Only the ExoPlayer wrapper accepts a load control; other player types keep their
                // default buffering.
                if (iMediaPlayer instanceof IjkExo2MediaPlayer) {
                    LogUtil.logD(TAG, "setPlayerInitSuccessListener");
                    // The arguments are minimum buffer, maximum buffer, buffer before playback
                    // starts and buffer after a rebuffer, in ms: 500 s, 500 s, 2.5 s and 15 s.
                    DefaultLoadControl loadControl =
                            new DefaultLoadControl.Builder()
                                    .setBufferDurationsMs(
                                            500000,
                                            500000,
                                            2500,
                                            15000)
                                    .build();
                    ((IjkExo2MediaPlayer) iMediaPlayer).setLoadControl(loadControl);
                }
            }
        });
        ijkVideoView.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition,
                                   int duration) {
                if (mLgwPlayListener != null) {
                    mLgwPlayListener.onProgress(currentPosition);
                }
                // Integer division truncates. With duration 60000 and position 56500, 3500/1000 =
                // 3, so the tip shows; at position 56000, 4000/1000 = 4, so it is hidden.
                if ((duration - currentPosition) / 1000 <= 3 && ijkVideoView.isAutoPlayNext()) {
                    ijkVideoView.setIsShowPlayNextVideoTip(true);
                } else {
                    ijkVideoView.setIsShowPlayNextVideoTip(false);
                }
                ijkVideoView.showLoginUI(currentPosition);
            }
        });

        ijkVideoView.setShowFullAnimation(true);
        ijkVideoView.isNeedShowWifiTip();

        // Automatic rotation is turned off, so orientation changes only through the two button
        // handlers below, which share this instance.
        final OrientationUtils orientationUtils = new OrientationUtils(activity, ijkVideoView);
        orientationUtils.setEnable(false);
        ijkVideoView.getFullscreenButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //直接横屏
                        orientationUtils.resolveByClick();
                        //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                        ijkVideoView.startWindowFullscreen(activity, false, true);
                    }
                });
        ijkVideoView.setBackFromFullScreenListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves window fullscreen first, then returns to portrait, the reverse of the
                // entry order.
                GSYVideoManager.backFromWindowFull(activity);
                orientationUtils.backToProtVideo();
            }
        });
    }

    public void hideLoginUI() {
        if(ijkVideoView!=null){
            ijkVideoView.hideLoginUI();
        }
    }

    /**
     * 设置要播放的链接地址
     */
    public void setDataSource(String mSdk, long seekPos) {
        // Pausing before the swap stops the current stream while the new source and its seek
        // position are loaded.
        ijkVideoView.onVideoPause();
        ijkVideoView.setInitData(mSdk, seekPos);
    }

    public void setDataSource(String mSdk) {
        ijkVideoView.setInitData(mSdk);
    }

    /**
     * 停止播放应该在生命周期里调用
     */
    public void onPlayPause() {
        if (ijkVideoView == null) {
            return;
        }
        ijkVideoView.onVideoPause();
    }

    /**
     * 停止播放应该在生命周期里调用
     */
    public void onPlayRelease() {
        if (ijkVideoView == null) {
            return;
        }
        ijkVideoView.release();
        // The init listener is held by the GSYVideoManager singleton, so clearing it keeps the
        // singleton from holding this helper's listener after release.
        GSYVideoManager.instance().setPlayerInitSuccessListener(null);
    }

    public void seekTo(long seekPos) {
        if (ijkVideoView == null) {
            return;
        }
        ijkVideoView.seekTo(seekPos);
    }

    public void onPlayVideoPause() {
        if (ijkVideoView == null) {
            return;
        }
        ijkVideoView.onVideoPause();
    }

    public void isShowSpeedUI(boolean isShowSpeed) {
        ijkVideoView.setIsShowSpeed(isShowSpeed);
    }

}
