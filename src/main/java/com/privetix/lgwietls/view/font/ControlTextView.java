/*
 * TextView that adds a stored font-size offset from IdentSPUtil to its own starting size, and
 * applies it again each time an "RXBUS_FONT" RxBus event arrives. The starting size is captured
 * once in pixels, converted to whole sp with px2sp, and the offset in sp is added to it. The
 * subscription is dropped on detach and made again on the next attach, where the offset is also
 * reapplied. setFontSize instead sets an absolute size from a level.
 */
package com.privetix.lgwietls.view.font;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.rxbus.RxBus;
import com.privetix.common.utils.LogUtil;
import com.privetix.factory.sp.IdentSPUtil;

public class ControlTextView extends AppCompatTextView {
    /**
     * Size in px before any offset; every later size is computed from it, so repeated events
     * replace the offset instead of adding it again.
     */
    private float originFontSize;

    /**
     * Keeps originFontSize from being captured again when onAttachedToWindow calls initFontSize,
     * which would otherwise record the already enlarged size.
     */
    private boolean isinit = true;

    private boolean subscribed;

    public ControlTextView(Context context) {
        super(context);
        initFontSize();
    }

    public ControlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFontSize();
    }

    public ControlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFontSize();
    }

    private void initFontSize() {
        RxBus.getDefault().subscribe(this, "RXBUS_FONT", new RxBus.Callback<Boolean>() {
            @Override
            public void onEvent(Boolean aBoolean) {
                LogUtil.logI("ControlTextView", "是从更多开关返回的" + aBoolean);
                int fontSize = IdentSPUtil.INSTANCE.getFontSize();
                // Example: 42 px at scaledDensity 3 gives 14 sp; with a stored offset of 2 the
                // text becomes 16 sp.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, (px2sp(originFontSize) + fontSize));
            }
        });
        subscribed = true;
        if (isinit) {
            if (getContext() == null)
                Resources.getSystem();
            else
                getContext().getResources();


            originFontSize = getTextSize();
            float mTextSize = getTextSize();


            int fontSize = IdentSPUtil.INSTANCE.getFontSize();
            setTextSize(TypedValue.COMPLEX_UNIT_SP, px2sp(mTextSize) + fontSize);
            isinit = false;
        }
    }

    public int px2sp(float pxValue) {

        float fontScale;

        if (getContext() == null)
            fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        else
            fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest whole sp: 44 px at scaledDensity 3 is 14.67, plus 0.5 gives 15.17,
        // truncated to 15.
        return (int) (pxValue / fontScale + 0.5f);

    }

    /**
     * 按档位（0-4）设置字号
     */
    public void setFontSize(int fontSize) {
        // Levels outside 0 to 4 match no case and leave the size unchanged.
        switch (fontSize) {
            case 0:
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case 1:
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case 2:
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                break;
            case 3:
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 4:
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                break;

        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only true after a detach, because every constructor already subscribes; the first attach
        // therefore skips this block.
        if (!subscribed) {
            initFontSize();
            // A font change posted while detached was missed, so the current offset is applied again.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, px2sp(originFontSize) + IdentSPUtil.INSTANCE.getFontSize());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the callbacks RxBus holds under this view as subscriber, so font events stop
        // reaching a detached view.
        RxBus.getDefault().unregister(this);
        subscribed = false;
        super.onDetachedFromWindow();
    }
}
