/*
 * Adds a speed label, built in code, to the library's bottom control bar. Each constructor calls
 * initSpeedView once the super constructor has built the bar, and each tap on the label advances
 * mSpeedIndex, relabels it and reports the new factor. Applying the speed to the player is left to
 * the listener set through setVideoSpeedListener; with none set, only the label changes.
 */
package com.privetix.video.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.privetix.video.R;
import com.privetix.video.listener.LGVideoSpeedListener;

import java.util.Locale;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * The player's bottom bar with a speed button before the full-screen button. Each tap moves to
 * the next speed (1.0X, 1.25X, 1.5X, 2.0X, 0.75X, then 1.0X again) and tells the listener.
 */
public class LGVodControlView extends VodControlView {

    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f, 0.75f};

    /**
     * Index into SPEEDS; starting at 0, the label shows 1.0X until the first tap.
     */
    private int mSpeedIndex = 0;
    private TextView mSpeedView;
    private LGVideoSpeedListener mVideoSpeedListener;

    public LGVodControlView(Context context) {
        super(context);
        initSpeedView();
    }

    public LGVodControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSpeedView();
    }

    public LGVodControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSpeedView();
    }

    public void setVideoSpeedListener(LGVideoSpeedListener listener) {
        mVideoSpeedListener = listener;
    }

    private void initSpeedView() {
        // bottom_container comes from the layout the super constructor inflated, so this must run
        // after super().
        LinearLayout bottomContainer = findViewById(R.id.bottom_container);
        mSpeedView = new TextView(getContext());
        mSpeedView.setTextColor(Color.WHITE);
        mSpeedView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mSpeedView.setGravity(Gravity.CENTER);
        // 8dp in pixels for the current density, e.g. 16 px at density 2.0.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics()));
        mSpeedView.setPadding(padding, 0, padding, 0);
        showSpeed();
        mSpeedView.setOnClickListener(v -> {
            // Wraps at the end of the array: from index 4 (0.75) the next tap returns to index 0
            // (1.0).
            mSpeedIndex = (mSpeedIndex + 1) % SPEEDS.length;
            showSpeed();
            if (mVideoSpeedListener != null) {
                mVideoSpeedListener.onSpeedChange(SPEEDS[mSpeedIndex]);
            }
        });
        // Before the last child, the full-screen button.
        bottomContainer.addView(mSpeedView, bottomContainer.getChildCount() - 1,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void showSpeed() {
        // %s uses Float's text form, so 1.0f reads "1.0X" and 1.25f reads "1.25X".
        mSpeedView.setText(String.format(Locale.US, "%sX", SPEEDS[mSpeedIndex]));
    }
}
