/*
 * A bottom dialog with an add-WeChat button that fires a callback and an image that type 1 swaps
 * for a different mipmap. The callback and type may be set before or after the view is built, and
 * both paths apply type 1.
 */
package com.privetix.lgwietls.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.privetix.lgwietls.R;
import com.privetix.lgwietls.view.dialog.base.BaseBottomDialog;

public class CommunityWechatDialog extends BaseBottomDialog {

    private onClickOpenWechat clickOpenWechat;
    private ImageView bottomDialogIv;
    /**
     * 1 selects the alternate image; any other value keeps the image from the layout.
     */
    private int type;
    @Override
    protected int getRootViewId() {
        return R.layout.dialog_community_bottom_layout;
    }

    /**
     * Type 1 swaps the image at once if initRootView has already run. Called earlier, the type is
     * stored and applied when the view is built.
     */
    public void setCommunityDialogListener(onClickOpenWechat clickOpenWechat,int type) {
        this.clickOpenWechat = clickOpenWechat;
        this.type = type;
        if(type ==1){
            if(bottomDialogIv!=null){
                bottomDialogIv.setImageResource(R.mipmap.my_course_bottom_dialog_iv);
            }
        }
    }

    @Override
    protected void initRootView(@Nullable Bundle savedInstanceState) {
        super.initRootView(savedInstanceState);
        mRootView.findViewById(R.id.addWechatTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does nothing until a callback is set, and tapping it does not close
                // the dialog.
                if(clickOpenWechat!=null){
                    clickOpenWechat.clickOpen();
                }
            }
        });
        bottomDialogIv = mRootView.findViewById(R.id.bottomDialogIv);
        // Applies a type that was stored before the view existed.
        if(type ==1){
            bottomDialogIv.setImageResource(R.mipmap.my_course_bottom_dialog_iv);
        }
    }

    public interface onClickOpenWechat {
        void clickOpen();
    }

}
