/*
 * Shows a titled text-input dialog and reports either the trimmed input or a cancel to a listener.
 * setInfoTipDialogInfo stores the title, hint and listener in fields, and also writes them to the
 * views if those are already bound. initRootView binds the views and copies the stored values in,
 * so calling setInfoTipDialogInfo before or after the views exist ends with the same text shown.
 * Both buttons notify the listener, which may be null, and then dismiss the dialog.
 */
package com.privetix.lgwietls.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privetix.lgwietls.R;
import com.privetix.lgwietls.view.dialog.base.BaseDialogView;
import com.privetix.lgwietls.view.listener.onClickDialogListener;

public class InfoTipDialog extends BaseDialogView {

    private TextView title;

    private EditText et;

    private onClickDialogListener listener;

    /**
     * Starts empty so that initRootView shows blank text, not null, when no info was supplied.
     */
    private String titleStr = "";

    private String etHint = "";

    public void setInfoTipDialogInfo(onClickDialogListener listener, String title, String hint) {

        this.listener = listener;
        this.titleStr = title;
        this.etHint = hint;

        if (this.title != null) {
            this.title.setText(titleStr);
        }

        if (this.et != null) {
            this.et.setHint(etHint);
        }

    }

    @Override
    protected boolean isNoTitle() {
        return true;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.dialog_info_tip_layout;
    }

    @Override
    protected void initRootView(Bundle savedInstanceState) {
        super.initRootView(savedInstanceState);

        title = mRootView.findViewById(R.id.title);
        et = mRootView.findViewById(R.id.et);

        title.setText(titleStr);
        et.setHint(etHint);

        TextView dialogOk = mRootView.findViewById(R.id.dialogOk);
        dialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The input is trimmed, so text made only of spaces reaches clickOk as an
                    // empty string.
                    listener.clickOk(et.getText().toString().trim());
                }
                dismiss();
            }
        });

        TextView dialogCancel = mRootView.findViewById(R.id.dialogCancel);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickCancel();
                }
                dismiss();
            }
        });
    }
}
