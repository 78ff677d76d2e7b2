/*
 * Builds five star labels in code and keeps the rating as a float. A tap on star n calls
 * setRating(n) and then the listener with n. setRating only colours each star by its index, so
 * calling it from outside does not notify the listener. The constructor ends with setRating(0), so
 * every star starts off.
 */
package com.privetix.tencentlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privetix.tencentlive.R;

/**
 * Five stars in a row; tapping the n-th star sets the rating to n and tells the listener.
 */
public class LiveRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private OnRatingChangeListener mListener;
    private float mRating;

    public LiveRatingBar(Context context) {
        this(context, null);
    }

    public LiveRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied into a final local so each click listener keeps its own star's rating, from 1
            // to 5.
            final int rating = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(20);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(rating);
                    if (mListener != null) {
                        mListener.onRatingChange(rating);
                    }
                }
            });
            addView(star);
        }
        setRating(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    public float getRating() {
        return mRating;
    }

    /**
     * Star i is on when i < rating: 3 lights stars 0 to 2, and 2.5 lights them too since 2 < 2.5.
     * A value of 5 or more lights all stars, and 0 or less lights none.
     */
    public void setRating(float rating) {
        mRating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i < rating ? R.color.live_star_on : R.color.live_star_off));
        }
    }
}
