/*
 * Loading dialog with a transparent window and a text tip that the user cannot cancel. create
 * builds it, setTip sets the message, and onCreate applies the tip and the layout when the dialog
 * is first shown.
 */
package com.privetix.common.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.common.R;

/**
 * 带文字提示的无背景透明加载框
 */
public class LoadingDialog extends Dialog {
    private String        tip;

    public LoadingDialog(Context context) {
        super(context);
    }

    public static synchronized LoadingDialog create(Context context) {
        LoadingDialog pd = new LoadingDialog(context);
        // The back key and outside taps cannot dismiss it, so callers must dismiss it themselves.
        pd.setCancelable(false);
        return pd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setContentView(R.layout.dialog_loadding);
        LinearLayout ll
                = (LinearLayout) this.findViewById(R.id.LinearLayout);
        TextView tv = (TextView) this.findViewById(R.id.tv);
        // The tip is read only here, so setTip must be called before the first show; later calls
        // do not update the text on screen.
        tv.setText(tip);
        // An alpha of 210 out of 255 leaves the container's background slightly see-through.
        ll.getBackground().setAlpha(210);
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
