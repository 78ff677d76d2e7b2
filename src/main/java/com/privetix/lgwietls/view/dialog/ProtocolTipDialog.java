/*
 * Shows a bottom dialog whose tvSure button only dismisses it; the button is wired in initViewData
 * after super.initViewData has run.
 */
package com.privetix.lgwietls.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.privetix.lgwietls.R;
import com.privetix.lgwietls.view.dialog.base.BaseBottomDialog;

public class ProtocolTipDialog extends BaseBottomDialog {

    private TextView close;

    @Override
    protected int getRootViewId() {
        return R.layout.dialog_protocol_view;
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        close = mRootView.findViewById(R.id.tvSure);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
