/*
 * Shows a centered prompt with login and cancel buttons. Login runs the callback given to the
 * constructor and then dismisses, while cancel only dismisses. showPop creates the XPopup on the
 * first call and reshows the same instance after that.
 */
package com.privetix.base.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.privetix.base.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupType;

public class NeedLoginPop extends CenterPopupView {

    private View.OnClickListener mLoginClick;
    private BasePopupView show;

    public NeedLoginPop(@NonNull Context context, View.OnClickListener mLoginClick) {
        super(context);
        this.mLoginClick = mLoginClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_layout_need_login;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // The buttons are wired in initPopupContent, so the layout must contain both btn_login and
        // btn_cancel.
        findViewById(R.id.btn_login).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so the constructor's callback must not be null.
                mLoginClick.onClick(v);
                NeedLoginPop.this.dismiss();
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NeedLoginPop.this.dismiss();
            }
        });
    }

    public void showPop(){
        // A popup that was already built is shown again as it is; the outside-touch setting from
        // its first build still applies.
        if (show !=null){
            show();
        }else {
            show = new XPopup.Builder(getContext())
                    .autoOpenSoftInput(false)
                    .dismissOnTouchOutside(false)
                    .popupType(PopupType.Bottom)
                    .asCustom(this)
                    .show();
        }
    }


}
