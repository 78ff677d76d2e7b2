package com.privetix.common.common.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment whose window takes the width and height getWH() gives (null keeps the window's
 * own size), sits where getGravity() says, and drops its title bar when isNoTitle() is true.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Subclasses that want no title bar return true.
     */
    protected boolean isNoTitle() {
        return false;
    }

    /**
     * Window width and height in pixels, read when the dialog starts; null leaves them as they are.
     */
    protected int[] getWH() {
        return null;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (isNoTitle()) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // The layout's own background shows; the window adds none around it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(getGravity());
        int[] wh = getWH();
        if (wh != null) {
            window.setLayout(wh[0], wh[1]);
        }
    }
}
