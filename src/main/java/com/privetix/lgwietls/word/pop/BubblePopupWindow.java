/*
 * A popup that wraps any view in a white rounded box and shows it above or below an anchor. show
 * measures the box, centres it on a horizontal point inside the anchor, and keeps it within the
 * screen.
 */
package com.privetix.lgwietls.word.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * 气泡弹窗：显示在锚点 view 的上方（Gravity.TOP）或下方，横向对准锚点内 position 处（如被点的单词）。
 */
public class BubblePopupWindow extends PopupWindow {

    private final Context context;
    private final FrameLayout bubbleLayout;

    public BubblePopupWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with outside touch enabled, so touches outside close the popup; the
        // transparent background leaves the box's own drawable as the only visible frame.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bubbleLayout = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        background.setStroke((int) dp(1), Color.parseColor("#DDDDDD"));
        bubbleLayout.setBackground(background);
        int padding = (int) dp(10);
        bubbleLayout.setPadding(padding, padding, padding, padding);
        setContentView(bubbleLayout);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Replaces whatever content the bubble held before.
     */
    public void setBubbleView(View view) {
        bubbleLayout.removeAllViews();
        bubbleLayout.addView(view);
    }

    public void setBubbleViewDismissListener(OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    /**
     * @param parent   锚点
     * @param gravity  Gravity.TOP 显示在锚点上方，其他在下方
     * @param position 锚点内的横向位置（px）
     */
    public void show(View parent, int gravity, int position) {
        // Measured without limits, since its size is needed to place it before it is shown.
        bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = bubbleLayout.getMeasuredWidth();
        int height = bubbleLayout.getMeasuredHeight();
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Anchor at x 100, position 50 and width 200 give x = 100 + 50 − 100 = 50.
        int x = location[0] + position - width / 2;
        // Keeps the box on screen: with screen 1080 and width 200, x 950 becomes 880; a box wider
        // than the screen starts at 0.
        x = Math.max(0, Math.min(screenWidth - width, x));
        // Above means anchor top minus box height; anything else means just under the anchor's
        // bottom edge.
        int y = gravity == Gravity.TOP ? location[1] - height : location[1] + parent.getHeight();
        showAtLocation(parent, Gravity.NO_GRAVITY, x, Math.max(0, y));
    }
}
