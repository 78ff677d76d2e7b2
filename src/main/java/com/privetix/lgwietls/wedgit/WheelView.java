/*
 * A vertical picker built on ScrollView: rebuild fills one LinearLayout with offset blank rows,
 * one row per item, then offset blank rows, and sizes the view to 2 × offset + 1 rows. Scrolling
 * to item index × itemHeight therefore puts that item in the middle row. selectedIndex is the
 * child index of the chosen row, which refreshColors paints dark. Lifting or cancelling a touch
 * starts scrollEndCheck, which polls until the scroll stops and then calls settle to snap to the
 * nearest item and notify the listener; setSeletion, setItems and setOffset move the selection
 * without notifying.
 */
package com.privetix.lgwietls.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows offset empty rows above and below the items, so the selected item
 * sits in the middle row. A scroll settles on the nearest item. Indexes given to setSeletion count
 * from 0 in the item list; the index passed to the listener counts the offset rows too (item index
 * + offset).
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    /**
     * Every row gets this height, so row tops sit at whole multiples of itemHeight, which settle
     * relies on when it divides the scroll position.
     */
    private static final int ITEM_HEIGHT_DP = 40;

    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    /**
     * Blank rows on each side; with the default 1 the view is three rows tall.
     */
    private int offset = 1;
    /** item index + offset */
    private int selectedIndex = 1;
    /**
     * Pixel height of one row: 40 dp at density 2 gives 80 px.
     */
    private int itemHeight;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollEndCheck = new Runnable() {
        // -1 means no earlier reading in the current check.
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            // Two equal readings 50 ms apart count as a stopped scroll; lastY returns to -1 so the
            // next touch starts fresh.
            if (y == lastY) {
                lastY = -1;
                settle();
            } else {
                lastY = y;
                postDelayed(this, 50);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                context.getResources().getDisplayMetrics());
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        // Keeps the same item: selectedIndex 3 with offset 1 is item 2, and a new offset of 2
        // makes selectedIndex 4.
        int item = selectedIndex - this.offset;
        this.offset = offset;
        selectedIndex = item + offset;
        rebuild();
    }

    /**
     * Replaces the items. The selection stays at the same item index, moved into the new list if
     * it is past its end.
     */
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Keeps the item index inside the new list: item 7 with a 5-item list becomes 4, and an
        // empty list gives 0.
        selectedIndex = clamp(selectedIndex - offset) + offset;
        rebuild();
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Selects the item at position (0-based in the item list) without telling the listener.
     */
    public void setSeletion(int position) {
        selectedIndex = clamp(position) + offset;
        // The scroll position uses the item index because the blank rows above already shift the
        // item into the middle row.
        final int y = (selectedIndex - offset) * itemHeight;
        refreshColors();
        // Posted so the scroll runs later on the UI thread, not against the view's current layout.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, y);
            }
        });
    }

    public String getSeletedItem() {
        int index = selectedIndex - offset;
        if (index < 0 || index >= items.size()) {
            return "";
        }
        return items.get(index);
    }

    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        onWheelViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Removing first leaves one polling chain, however many touches end while the scroll
            // is still moving.
            removeCallbacks(scrollEndCheck);
            post(scrollEndCheck);
        }
        return handled;
    }

    private int clamp(int index) {
        // Empty lists and negative indexes both map to 0, and anything past the end maps to the
        // last item.
        if (items.isEmpty() || index < 0) {
            return 0;
        }
        return Math.min(index, items.size() - 1);
    }

    /** Moves to the nearest item, selects it and tells the listener. */
    private void settle() {
        if (items.isEmpty()) {
            return;
        }
        // With itemHeight 40, scrollY 130 gives 3.25 and item 3, while 145 gives 3.625 and item 4.
        int index = clamp(Math.round(getScrollY() / (float) itemHeight));
        smoothScrollTo(0, index * itemHeight);
        selectedIndex = index + offset;
        refreshColors();
        if (onWheelViewListener != null) {
            // The listener receives the row index including the offset, not the item index.
            onWheelViewListener.onSelected(selectedIndex, items.get(index));
        }
    }

    private void rebuild() {
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(row(""));
        }
        for (String item : items) {
            views.addView(row(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(row(""));
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            // Keeps the view exactly 2 × offset + 1 rows tall, so the middle row is the selected
            // one.
            params.height = itemHeight * (offset * 2 + 1);
            setLayoutParams(params);
        }
        refreshColors();
        final int y = (selectedIndex - offset) * itemHeight;
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, y);
            }
        });
    }

    private TextView row(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setSingleLine(true);
        tv.setText(text);
        return tv;
    }

    private void refreshColors() {
        for (int i = 0; i < views.getChildCount(); i++) {
            TextView tv = (TextView) views.getChildAt(i);
            // Only the child at selectedIndex is dark; blank rows and other items are grey.
            tv.setTextColor(i == selectedIndex ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams params = getLayoutParams();
        // Applies the row-based height to layout params that were missing or different when
        // rebuild last ran.
        if (params != null && params.height != itemHeight * (offset * 2 + 1)) {
            params.height = itemHeight * (offset * 2 + 1);
            setLayoutParams(params);
        }
    }
}
