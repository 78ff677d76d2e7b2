/*
 * Turns a text view into a floating button that the user can drag inside its parent and that
 * slides to the nearer side edge on release. onTouchEvent records the raw screen point on down and
 * caches the parent's bounds. On each move that exceeds the touch slop, it shifts the view by the
 * raw-coordinate delta and clamps it inside those bounds. On up it hands the release point to
 * settleToEdge. The isDrag flag is set only once a real move happens, and it decides whether the
 * gesture is swallowed or passed to the normal text-view click handling.
 */
package com.privetix.mvvm.app.wedgit;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewConfigurationCompat;

import com.blankj.utilcode.util.SizeUtils;

public class NoteDragView extends AppCompatTextView {

    /**
     * Parent height minus 48dp, captured on each down, so the view is kept out of a 48dp strip at
     * the parent's bottom.
     */
    private int parentHeight;
    private int parentWidth;
    /**
     * Raw screen coordinates of the last applied position; they change only when a move is
     * applied, so small jitter adds up until it crosses the slop.
     */
    private int lastX, lastY;
    private int slop;
    private boolean isDrag;
    private boolean isDrag() {
        return this.isDrag;

    }
    public NoteDragView(Context context) {
        this(context, null);
    }


    public NoteDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoteDragView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The paging touch slop is used as the minimum movement before a step is applied.
        slop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取相对于屏幕左上角的x坐标
        int rawx = (int) event.getRawX();
        //获取相对于屏幕左上角的y坐标
        int rawy = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                // Stops ancestors such as scroll containers from taking over the gesture once it
                // has started on this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawx;
                lastY = rawy;
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight() - SizeUtils.dp2px(48);
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The bounds are zero when there was no parent on down or it was not laid out yet,
                // and in that case the view is not moved.
                if (parentHeight <= 0 || parentWidth <= 0) {
                    isDrag = false;
                    break;
                }
                //计算移动的距离
                int offX = rawx - lastX;
                int offY = rawy - lastY;
                int distance = (int) Math.sqrt(offX * offX + offY * offY);
                // Distance is measured from the last applied point, so every applied step must be
                // larger than the slop.
                if (distance == 0 || distance <= slop) {
                    break;
                }
                isDrag = true;
                float x = getX() + offX;
                float y = getY() + offY;
                // Example: parent width 1080, view width 200, x 950 plus offX 40 gives 990, which
                // is clamped to 880 so the right edge stays at the parent's edge.
                if (x < 0) {
                    x = 0;
                } else if (x > parentWidth - getWidth()) {
                    x = parentWidth - getWidth();
                }
                if (y < 0) {
                    y = 0;
                } else if (y + getHeight() > parentHeight) {
                    y = parentHeight - getHeight();
                }
                setX(x);
                setY(y);
                lastX = rawx;
                lastY = rawy;
                break;
            case MotionEvent.ACTION_UP:
                // 当从点击事件中松开时，进行复原
                if (isDrag()) {
                    // After a drag, super.onTouchEvent is skipped, so the pressed state set on
                    // down has to be cleared here; for a tap, super clears it and fires the click.
                    setPressed(false);
                }
                settleToEdge(rawx);
                break;
        }
        // Consuming the event while dragging keeps a drag from also counting as a click.
        return isDrag() || super.onTouchEvent(event);
    }

    private boolean isLeftSide() {
        // Exact float comparison that holds only when the view sits exactly on the edge, which the
        // clamping and the edge animations produce.
        return getX() == 0;
    }

    private boolean isRightSide() {
        return getX() == parentWidth - getWidth();
    }

    private void settleToEdge(int rawX) {
        // Both are true only when the view is as wide as the parent (x of 0 equals parentWidth -
        // width), so there is no room to slide.
        if (isLeftSide() && isRightSide()) {
            return;
        }

        // The side is chosen by the finger's raw x against half the parent width: with width 1080,
        // a release at raw x 600 slides right and one at 500 slides left. The xBy offset is the
        // remaining distance to the clamped right position.
        if (rawX >= parentWidth / 2) {
            animate()
                    //设置动画
                    .setInterpolator(new DecelerateInterpolator())
                    //设置动画时长
                    .setDuration(500)
                    .xBy(parentWidth - getWidth() - getX())
                    .start();
        } else {
            // The left slide animates the x property from the current x to 0, with the same 500 ms
            // decelerating timing as the right slide.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(),
                    0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
        }

    }
}
