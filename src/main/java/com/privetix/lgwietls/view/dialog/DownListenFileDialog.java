/*
 * A progress dialog shows a rotating image and a text line for download progress. onCreate
 * inflates the layout and starts the rotation; setDownTvStr updates the text and works only after
 * onCreate has run, which happens on the first show. dismiss stops the rotation before closing,
 * and show widens the window once it is showing.
 */
package com.privetix.lgwietls.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.privetix.lgwietls.R;

/**
 * 下载文件的时候的提示框
 */
public class DownListenFileDialog extends Dialog {
    private Context mContext;
    private ImageView rotateIv;
    private TextView downTv;
    private View rootView;


    public DownListenFileDialog(Context context, int themeResId) {
        // Whatever themeResId is passed, the superclass always receives R.style.dialog.
        super(context, R.style.dialog);
        mContext = context;
    }

    public DownListenFileDialog(@NonNull Context context) {
        this(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = View.inflate(mContext, R.layout.dialog_down_file_layout, null);
        setContentView(rootView);
        downTv = rootView.findViewById(R.id.downTv);
        rotateIv = rootView.findViewById(R.id.rotateIv);

        Animation hyperspaceJump = AnimationUtils.loadAnimation(mContext, R.anim.down_iv_rotate);
        // The loaded animation is checked for null before it is started.
        if (hyperspaceJump != null) {
            rotateIv.startAnimation(hyperspaceJump);
        }
    }



    public void setDownTvStr(String s) {
        Log.e("下载进度", "onNext: " + s);
        // downTv is bound in onCreate, so calling this before the dialog has been shown finds it
        // null.
        downTv.setText(s);
    }

    @Override
    public void dismiss() {
        if (rotateIv != null) {
            // rotateIv is null if the dialog was never created, hence the check before clearing
            // the animation.
            rotateIv.clearAnimation();
        }
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        int width = ScreenUtils.getScreenWidth();
        // The width is set after super.show so onCreate has run; it is 80% of the screen, e.g.
        // 1080 px gives 864, and the height wraps the content.
        attributes.width = (int) (0.8 * width);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(attributes);
    }

    /**
     * Handler on the main looper: a message with what equal to 1 sets its String obj as the
     * progress text, skipped while downTv is unbound.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (downTv != null) {
                    downTv.setText((String) msg.obj);
                }
            }
        }
    };
}
