/*
 * Shows a draggable floating image button in a system overlay window that opens MainActivity when
 * tapped. One shared instance holds the view, its WindowManager and its layout params.
 * showFloatingView creates and adds the window on first use and afterwards only makes it visible,
 * while isShowFloatingImageView toggles visibility without creating anything. A touch listener
 * moves the window by rewriting the shared layout params and tells taps from drags.
 */
package com.privetix.lgwietls.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.privetix.common.common.app.Application;
import com.privetix.lgwietls.MainActivity;
import com.privetix.lgwietls.R;

public class FloatingViewHelper {

    private String TAG = "FloatingViewHelper";
    private View mShowView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mFloatParams;
    private ImageView mImageView;


    private static FloatingViewHelper helper;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check inside stops two threads that both saw null from creating two helpers.
     */
    public static FloatingViewHelper getInstance(){
        if(helper == null){
            synchronized (FloatingViewHelper.class){
                if(helper == null){
                    helper = new FloatingViewHelper();
                }
            }
        }
        return helper;
    }

    /**
     * 显示悬浮按钮
     */
    public void showFloatingView() {
        Log.e(TAG, "showFloatingView: " + (mShowView == null));
        // mImageView, not mShowView, decides whether the window exists; both are set together in
        // showFloatingWindowView.
        if (mImageView == null) {
            showFloatingWindowView(Application.getInstance());
        } else {
            mImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示悬浮窗按钮
     */
    public void showFloatingWindowView(Context context) {
        // Each call builds and adds a new view and overwrites the stored fields, so calling it
        // again directly puts a second button on screen.
        mImageView = new ImageView(Application.getInstance());
        mImageView.setImageResource(R.mipmap.icon_home_new_uer_package);
        //设置点击事件
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Application.getInstance(), MainActivity.class);
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Application.getInstance().startActivity(intent);
            }
        });
        mShowView = mImageView;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        mFloatParams = getParams();

        //拖动
        mShowView.setOnTouchListener(new FloatViewMoveListener());
        mWindowManager.addView(mShowView, mFloatParams);

    }

    public void isShowFloatingImageView(boolean isShow){
        if(mImageView != null){
            mImageView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    private WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlay windows; older
        // versions use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Not focusable and not touch-modal let key input and touches outside the button reach the
        // windows underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With START|TOP gravity, x and y are offsets from the top-left, so the button starts 100
        // px right and 100 px down.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.x = 100;
        layoutParams.y = 100;
        return layoutParams;
    }


    private class FloatViewMoveListener implements View.OnTouchListener {
        private int mStartX;
        private int mStartY;
        private boolean isMove;
        private int mTouchStartX;
        private int mTouchStartY;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            // Raw screen coordinates, used for the tap-versus-drag test; view-relative ones barely
            // change because the view shifts under the finger.
            int x = (int) motionEvent.getRawX();
            int y = (int) motionEvent.getRawY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    Log.e(TAG, "onTouch: ACTION_DOWN");
                    isMove = false;
                    //获取相对屏幕的坐标，即以屏幕左上角为原点
                    mTouchStartX = (int) motionEvent.getRawX();
                    mTouchStartY = (int) motionEvent.getRawY();
                    mStartX = x;
                    mStartY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.e(TAG, "onTouch: ACTION_MOVE");
                    int mRawX = (int) motionEvent.getRawX();
                    int mRawY = (int) motionEvent.getRawY();
                    //更新浮动窗口位置参数
                    mFloatParams.x += (mRawX - mTouchStartX); //相对于屏幕左上角的X坐标
                    mFloatParams.y += (mRawY - mTouchStartY); //相对于屏幕左上角的Y坐标
                    mWindowManager.updateViewLayout(mShowView, mFloatParams);
                    //更新起始位置
                    mTouchStartX = mRawX;
                    mTouchStartY = mRawY;
                    //还需要判断移动的距离，因为点击事件也会触发这里
                    if (Math.abs(x - mStartX) >= 5 || Math.abs(y - mStartY) >= 5) {
                        isMove = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.e(TAG, "onTouch: ACTION_UP");
                    break;
            }
            // Returning true after a drag consumes the up event so the click listener does not
            // fire; a tap returns false and the view's own handling runs the click.
            return isMove;
        }
    }

}
