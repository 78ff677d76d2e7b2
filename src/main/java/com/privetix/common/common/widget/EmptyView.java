/*
 * Placeholder view that shows an image and a status text in place of a set of bound content views,
 * switching between them for the empty, error, network-error, loading and success states. init
 * inflates lay_empty and reads the EmptyView attributes for the image, the text resource ids and
 * the text color. bind registers the content views. Each trigger method then sets this view's
 * visibility and the bound views' visibility opposite to it: the bound views are hidden while the
 * placeholder shows and shown again on success. The error triggers that take a message show it as
 * a short toast and leave the status text unchanged.
 */
package com.privetix.common.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.common.R;
import com.privetix.common.common.widget.viewinterface.PlaceHolderView;
import com.privetix.common.utils.LGWToastUtils;

public class EmptyView extends LinearLayout implements PlaceHolderView {

    private ImageView mEmptyImg;
    private TextView mStatusText;

    /**
     * Only index 0 is used: it holds the image resource, and 0 means no image.
     */
    private int[] mDrawableIds = {0, 0};
    private View[] mBindViews;
    /**
     * Index 0 holds the empty text, index 1 the network-error text and index 2 the loading text.
     */
    private int[] mTextIds = {0, 0, 0};
    private int color = Color.parseColor("#222222");

    public EmptyView(Context context) {
        super(context);
        init(null, 0);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.lay_empty, this);
        mEmptyImg = findViewById(R.id.iv_empty);
        mStatusText = findViewById(R.id.txt_empty);

        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.EmptyView, defStyle, 0);

        mDrawableIds[0] = ta.getResourceId(
                R.styleable.EmptyView_comEmptyDrawable,
                R.mipmap.ic_common_empty);

        // When the attribute is absent, the default icon id is used, so the image is hidden only
        // when the resolved id is 0.
        if (mDrawableIds[0] == 0) {
            mEmptyImg.setVisibility(View.GONE);
        } else {
            mEmptyImg.setImageResource(mDrawableIds[0]);
        }

        mTextIds[0] = ta.getResourceId(R.styleable.EmptyView_comEmptyText,
                R.string.prompt_empty);
        mTextIds[1] = ta.getResourceId(R.styleable.EmptyView_comErrorText,
                R.string.prompt_error);
        mTextIds[2] = R.string.prompt_loading;

        color = ta.getColor(R.styleable.EmptyView_comEmptyTextColor, color);

        // The first text shown comes from this literal string attribute rather than from
        // mTextIds[0], with a built-in fallback when the attribute is missing or empty.
        String temp = ta.getString(R.styleable.EmptyView_comEmptyTextStr);
        if (TextUtils.isEmpty(temp)) {
            temp = "空空如也";
        }
        mStatusText.setText(temp);
        mStatusText.setTextColor(color);
        ta.recycle();
    }

    public void bind(View... bindViews) {
        mBindViews = bindViews;
    }

    private void changeBindViewVisibility(int visibility) {
        // Until bind is called, or when it was called with no views, the triggers change only this
        // view's own visibility.
        if (mBindViews != null && mBindViews.length != 0) {
            for (View view : mBindViews) {
                view.setVisibility(visibility);
            }
        }
    }

    @Override
    public void triggerEmpty() {
        // Leaves the status text and image as they are, so text set by an earlier trigger, such as
        // loading, stays on screen.
        setVisibility(View.VISIBLE);
        changeBindViewVisibility(View.GONE);
    }

    @Override
    public void triggerNeterrot() {
        mStatusText.setText(mTextIds[1]);
        setVisibility(View.VISIBLE);
        changeBindViewVisibility(View.GONE);
    }

    @Override
    public void triggerError(int messageRes) {
        LGWToastUtils.showShort(messageRes);
        setVisibility(View.VISIBLE);
        changeBindViewVisibility(View.GONE);
    }

    @Override
    public void triggerError(String messageRes) {
        LGWToastUtils.showShort(messageRes);
        setVisibility(View.VISIBLE);
        changeBindViewVisibility(View.GONE);
    }

    @Override
    public void triggerEmptyText(String content) {
        mStatusText.setText(content);
    }

    @Override
    public void triggerLoading() {
        // Hides the image, and none of the triggers shows it again.
        mEmptyImg.setVisibility(GONE);
        mStatusText.setText(mTextIds[2]);
        setVisibility(View.VISIBLE);
        changeBindViewVisibility(View.GONE);
    }

    @Override
    public void triggerOk() {
        setVisibility(View.GONE);
        changeBindViewVisibility(View.VISIBLE);
    }

    @Override
    public void triggerOkOrEmpty(boolean isOk) {
        // true shows the content views, false shows the empty state.
        if (isOk) {
            triggerOk();
        } else {
            triggerEmpty();
        }
    }
}
