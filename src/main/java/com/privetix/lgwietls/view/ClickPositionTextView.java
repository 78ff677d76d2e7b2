/*
 * TextView that records where it was last pressed and asks a linked ClickPositionRelativeLayout to
 * show or hide a reason tip there. ACTION_DOWN stores the point and dismisses any open tip;
 * showCustomView then passes that point on. Parent calls are skipped until setClickParentView
 * supplies a layout.
 */
package com.privetix.lgwietls.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickPositionTextView extends TextView {

    private ClickPositionRelativeLayout parentView;
    private float clickX, clickY;

    private String mReason = "";


    public ClickPositionTextView(Context context) {
        super(context);
    }

    public ClickPositionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickPositionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置父控件
     *
     * @param parentView
     */
    public void setClickParentView(ClickPositionRelativeLayout parentView) {
        this.parentView = parentView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Coordinates are in this view's own space and go to the layout unchanged.
            clickX = event.getX();
            clickY = event.getY();
            if (parentView != null) {
                parentView.disMissDialogTv();
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * 在最近一次点击的位置显示原因提示，相同原因再次调用时关闭提示
     */
    public void showCustomView(String reason, boolean top) {
        Log.e("点击", "showCustomView:" + "x= " + clickX + ",Y=" + clickY);
        if (parentView != null) {
            // ACTION_DOWN already removed the tip, so a second tap with the same reason leaves it
            // hidden and clears mReason, and a third tap shows it again.
            if (mReason.equals(reason)) {
                parentView.disMissDialogTv();
                mReason = "";
            } else {
                parentView.addTvToShow(reason, clickX, clickY, top);
                mReason = reason;
            }
        }
    }

}
