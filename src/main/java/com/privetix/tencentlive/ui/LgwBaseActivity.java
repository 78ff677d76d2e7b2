package com.privetix.tencentlive.ui;

import android.content.DialogInterface;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.common.common.app.Activity;

/**
 * Base of the live classroom screens: sets the screen's layout, keeps the screen on during class,
 * and shows errors that end the class.
 */
public abstract class LgwBaseActivity extends Activity {

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    protected int getContentLayoutId() {
        return getLayoutId();
    }

    @Override
    protected void setContentView() {
        setContentView(getContentLayoutId());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void postToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Shows why the class can't go on; with finish the screen closes once the message is
     * confirmed.
     */
    public void showJoinError(String msg, final boolean finish) {
        if (isFinishing()) return;
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finish) {
                            finish();
                        }
                    }
                })
                .show();
    }
}
