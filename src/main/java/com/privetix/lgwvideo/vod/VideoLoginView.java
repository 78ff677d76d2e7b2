/*
 * Overlay for logged-out viewers, with a back button, a bottom tip that hides itself after 2
 * seconds, and a block holding a login button. LGWVideoView decides which parts show:
 * showLoginTipUI when a video is prepared, showLoginBtnUI at the five-minute check, and hideAll
 * for logged-in viewers. Both button clicks go to the VideoLoginListener set through
 * setmVideoLoginListener.
 */
package com.privetix.lgwvideo.vod;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetix.lgwvideo.R;

public class VideoLoginView extends RelativeLayout {
    private ImageView loginBack;   //返回按钮
    private TextView tvLoginBottomTip; //底部2秒自动消失提示内容
    private ConstraintLayout clLoginBtnView;
    private TextView btnLogin;

    private VideoLoginListener mVideoLoginListener;

    /**
     * Held in a field so showLoginTipUI can cancel the same instance before posting it again.
     */
    private final Runnable mHideTipRunnable = new Runnable() {
        @Override
        public void run() {
            tvLoginBottomTip.setVisibility(GONE);

        }
    };

    /**
     * Must be set before either button is clicked, because both click handlers call it without a
     * null check.
     */
    public void setmVideoLoginListener(VideoLoginListener videoLoginListener) {
        mVideoLoginListener = videoLoginListener;
    }

    public VideoLoginView(Context context) {
        this(context, null);
    }

    public VideoLoginView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the layout into this view itself, so the views found below are its own
        // children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_login, this);
        loginBack = inflate.findViewById(R.id.login_back);

        tvLoginBottomTip = inflate.findViewById(R.id.tv_video_free_tip);
        clLoginBtnView = inflate.findViewById(R.id.layout_video_need_login);
        btnLogin = inflate.findViewById(R.id.tv_video_login);

        loginBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoLoginListener.onQuite();
            }
        });
        btnLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoLoginListener.onLogin();
            }
        });
    }

    public void showLoginTipUI() {
        // 显示顶部返回，和底部倒数2秒登录页消失的提示
        tvLoginBottomTip.setVisibility(VISIBLE);
        clLoginBtnView.setVisibility(GONE);

        // Hides the tip after 2000 ms. An earlier pending hide is cancelled first, so a tip
        // shown again in between stays for its full 2000 ms.
        tvLoginBottomTip.removeCallbacks(mHideTipRunnable);
        tvLoginBottomTip.postDelayed(mHideTipRunnable, 2000);

    }

    /**
     * Shows only the login block and leaves the tip as it is.
     */
    public void showLoginBtnUI() {
        // 显示顶部返回，和底部登录页面
        clLoginBtnView.setVisibility(VISIBLE);
        
    }

    public void hideLogin() {
        // 隐藏底部登录页面
        clLoginBtnView.setVisibility(GONE);
    }
    /**
     * Unlike hideLogin, which only hides the login block, this also hides the bottom tip.
     */
    public void hideAll() {
        tvLoginBottomTip.setVisibility(GONE);
        clLoginBtnView.setVisibility(GONE);
    }
}
