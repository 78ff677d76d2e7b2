package com.privetix.common.common.widget;

import android.app.Activity;
import android.content.Context;

/**
 * Loading dialog of the presenter screens: a LoadingDialog that is created on the first show and
 * kept for later shows.
 */
public class ProgressDialog {

    private final Context mContext;
    private final boolean mCancelable;
    private String mTip;
    private LoadingDialog mDialog;

    /**
     * @param cancelable whether back and outside touches close the dialog
     */
    public ProgressDialog(Context context, boolean cancelable) {
        mContext = context;
        mCancelable = cancelable;
    }

    public void setTip(String tip) {
        mTip = tip;
    }

    /**
     * Shows the dialog unless it is showing already or its screen is closing.
     */
    public void showProgressDialog() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new LoadingDialog(mContext);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCancelable);
            mDialog.setTip(mTip);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
