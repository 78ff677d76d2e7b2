/*
 * Extends NestedScrollView to judge each touch gesture as a fast scroll or not, and keeps the
 * verdict in isFastScroll for callers to read through isFastScroll(). dispatchTouchEvent records
 * the time of each ACTION_DOWN and tells the optional down listener. It then updates the flag on
 * move, hover, scroll, up and cancel events from the event's y position and the time since the
 * down. Every event is still passed to NestedScrollView, and each one is reported as consumed.
 */
package com.privetix.common.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.privetix.common.utils.LogUtil;

/**
 * 通过自定义ScrollView根据触摸事件判断是否为快速滑动
 */
public class CoustomScrollView extends NestedScrollView {
    /**
     * Verdict from the last event that was judged; each ACTION_DOWN resets it to false.
     */
    private boolean isFastScroll = false;
    /**
     * Wall-clock time of the latest ACTION_DOWN, which up and cancel use to measure how long the
     * gesture lasted.
     */
    private long actionDownTime = 0;
    private long actionUpTime = 0;
    private boolean interceptTouch = true;

    public boolean isInterceptTouch() {
        return interceptTouch;
    }

    public void setInterceptTouch(boolean interceptTouch) {
        this.interceptTouch = interceptTouch;
    }

    public CoustomScrollView(Context context) {
        this(context, null);
    }

    public CoustomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int eventAction = ev.getAction();
        // Masking with ACTION_MASK strips the pointer index bits, so the multi-touch forms of an
        // action reach the same case.
        switch (eventAction & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                float lastY = ev.getY();
                actionDownTime = System.currentTimeMillis();
                if (monActionDownListener != null) {
                    monActionDownListener.onActionDown(true);
                }
                isFastScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 偏移量固定按0计算
                float scrollY = 0;
                LogUtil.i("测试scrollY===" + scrollY);
                // With the offset at 0, this compares the raw y inside the view: y = 80 sets the
                // flag and y = 40 clears it.
                if (ev.getY() - scrollY > 50) {
                    isFastScroll = true;
                } else {
                    isFastScroll = false;
                }
                break;
            case MotionEvent.ACTION_HOVER_MOVE:
            case MotionEvent.ACTION_SCROLL:
                if (ev.getY() > 50) {
                    isFastScroll = true;
                } else {
                    isFastScroll = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                float scrollY2 = 0;
                actionUpTime = System.currentTimeMillis();
                // The gesture is fast only if it lasted under 2000 ms and ended more than 100 px
                // below the view's top. For example, y = 150 after 1500 ms gives true, but the
                // same y after 2500 ms gives false.
                if ((actionUpTime - actionDownTime) < 2000 && ev.getY() - scrollY2 > 100) {
                    LogUtil.logI("actionUpTime", actionUpTime + "");
                    LogUtil.logI("actionDownTime", actionDownTime + "");
                    isFastScroll = true;
                } else {
                    isFastScroll = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                float scrollY3 = 0;
                actionUpTime = System.currentTimeMillis();
                // Same rule as for cancel, so a lifted finger and a cancelled gesture are judged
                // the same way.
                if ((actionUpTime - actionDownTime) < 2000 && ev.getY() - scrollY3 > 100) {
                    LogUtil.logI("actionUpTime", actionUpTime + "");
                    LogUtil.logI("actionDownTime", actionDownTime + "");
                    isFastScroll = true;
                } else {
                    isFastScroll = false;
                }
                break;
        }
        // The scroll view still handles every event, but returning true whatever it returns tells
        // the parent that this view consumed the event.
        super.dispatchTouchEvent(ev);
        return true;
    }

    public boolean isFastScroll() {
        return isFastScroll;
    }

    /**
     * Optional; while it is null, ACTION_DOWN notifies no one.
     */
    private onActionDownListener monActionDownListener;

    public void setMonActionDownListener(onActionDownListener monActionDownListener) {
        this.monActionDownListener = monActionDownListener;
    }

    public interface onActionDownListener {
        /**
         * Called on every ACTION_DOWN, with true as the argument.
         */
        void onActionDown(boolean scrollTop);
    }
}
