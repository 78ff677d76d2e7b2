/*
 * Short confirmation popup shown through XPopup. initPopupContent wires the OK button to dismiss
 * and schedules a dismiss two seconds later. showPop wraps this view in a new popup on each call.
 */
package com.privetix.tencentlive;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tells the student the sign-in went through; it closes by its button or after two seconds.
 */
public class LiveSignSuccessPop extends CenterPopupView {

    public LiveSignSuccessPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_sign_success;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.tv_sign_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The two seconds count from content setup, and the delayed dismiss also runs if the OK
        // button has already closed the popup.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }

    public void showPop() {
        new XPopup.Builder(getContext())
                .asCustom(this)
                .show();
    }
}
