package com.privetix.lgwietls.view.dialog.base;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * A BaseDialogView pinned to the bottom of the screen across its full width, as tall as its
 * content.
 */
public abstract class BaseBottomDialog extends BaseDialogView {

    @Override
    protected boolean isNoTitle() {
        return true;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int[] getWH() {
        return new int[]{ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    /**
     * Shows the dialog under its class name as the fragment tag.
     */
    public void showDialog(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
