/*
 * Centered sign-in prompt built on the XPopup library. setOnClickListener is overridden to store
 * the listener for the sign-in button rather than for the popup view. initPopupContent wires that
 * button and the close button once the layout is inflated. On its first call showPop builds the
 * popup so that outside touches do not dismiss it. Later calls show the same instance again.
 */
package com.privetix.tencentlive;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks a student who has not signed in yet to sign in to the class. The listener set with
 * setOnClickListener answers the sign-in button; the close button only closes.
 */
public class LiveSignPop extends CenterPopupView {
    private OnClickListener mSignListener;
    /**
     * The popup made by the first showPop, kept so that later calls reshow it instead of wrapping
     * this view again.
     */
    private BasePopupView show;

    public LiveSignPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_sign;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mSignListener = l;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.tv_sign).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button just closes the popup. With one set, closing is
                // left to that listener.
                if (mSignListener != null) {
                    mSignListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showPop() {
        if (show != null) {
            show.show();
        } else {
            show = new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .asCustom(this)
                    .show();
        }
    }
}
