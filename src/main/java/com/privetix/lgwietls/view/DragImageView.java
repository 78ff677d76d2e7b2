/*
 * Lets an image be dragged by touch inside a bounded area of the screen. onMeasure caches the
 * view's size and the drag limits, and onTouchEvent clamps each move against them before laying
 * the view out at the new spot and writing that spot into RelativeLayout margins. isDrag reports
 * whether the last gesture moved the view, which separates a drag from a tap.
 */
package com.privetix.lgwietls.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewConfigurationCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.privetix.lgwietls.utlis.UiUtil;

public class DragImageView extends ImageView {
    private float downX;
    private float downY;
    private int height;// y
    private int width;// x
    private int mTouchSlop;// 系统可识别的滑动距离
    private boolean isDrag = false;//是否是拖动，默认false.
    private int maxWidth;
    private int maxHeight;
    private Context context;

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
    }

    /**
     * 判断是否为拖动的标志位
     *
     * @return true是滑动，否则false.
     */
    public boolean isDrag() {
        return isDrag;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size and limits are refreshed on each measure; onTouchEvent clamps against these cached
        // values.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        maxWidth = UiUtil.getMaxWidth(context);//可拖动区域的宽
        // The usable height leaves out the status bar and a further 40dp, so the view's bottom
        // edge stops above that line.
        maxHeight = UiUtil.getMaxHeight(context) - getStatusBarHeight() - SizeUtils.dp2px(40);//可拖动区域的高
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    public int getStatusBarHeight() {
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        return getResources().getDimensionPixelSize(resourceId);

    }

    //获取NavigationBar的高度
    public int getNavigationBarHeight() {
        // havaNav is true when the platform defines config_showNavigationBar and it is switched
        // on.
        int showNavId = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        boolean havaNav = showNavId != 0 && getResources().getBoolean(showNavId);
        if (havaNav) {
            int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(id);
        } else return 0;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass handles the event first so pressed state and click listeners still see
        // it; while enabled, every event is then consumed by returning true.
        super.onTouchEvent(event);

        if (!isEnabled()) {
            return false;
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;// 每次按下时，设置isDrag为false
                // The down point is in view-local coordinates. Because the view moves with the
                // finger, later getX() minus this stays the finger's offset from where it grabbed
                // the view.
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE: {

                float x = event.getX() - downX;
                float y = event.getY() - downY;

                // Moves of 5 pixels or less on both axes do not start a drag and leave the view
                // in place.
                if (Math.abs(x) > 5 || Math.abs(y) > 5) {

                    //限制拖动范围
                    int left = (int) (getLeft() + x);
                    // Clamping example: with maxWidth 1080 and width 300, a target left of 900
                    // gives right 1200, so right becomes 1080 and left 780. A negative left or top
                    // is pinned to 0.
                    int right = left + width;
                    int top = (int) (getTop() + y);
                    int bottom = top + height;

                    if (left < 0) {
                        left = 0;
                        right = left + width;
                    } else if (right > maxWidth) {
                        right = maxWidth;
                        left = right - width;
                    }
                    if (top < 0) {
                        top = 0;
                        bottom = top + height;
                    } else if (bottom > maxHeight) {
                        bottom = maxHeight;
                        top = bottom - height;
                    }

                    // layout moves the view right away, and isDrag becomes true only once a move
                    // passes the 5px threshold.
                    layout(left, top, right, bottom);
                    isDrag = true;
                }
                // This runs on every move, even under the threshold, and stores the current left
                // and top as margins at a fixed 100dp by 100dp size, so a later layout pass keeps
                // the dragged position.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        SizeUtils.dp2px(100), SizeUtils.dp2px(100));
                layoutParams.leftMargin = getLeft();
                layoutParams.topMargin = getTop();
                layoutParams.setMargins(getLeft(), getTop(), 0, 0);
                setLayoutParams(layoutParams);
            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                // Cancel and up only clear the pressed state; isDrag keeps its value until the
                // next down.
                setPressed(false);
            }
            break;
            case MotionEvent.ACTION_UP: {
                setPressed(false);
            }
            break;
            default:
                break;
        }
        return true;
    }
}
