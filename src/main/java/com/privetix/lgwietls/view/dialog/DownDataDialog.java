/*
 * A bottom share sheet offers save-screenshot, share-to-WeChat, share-to-Moments and cancel, each
 * routed to one listener. initPopupContent binds the four views to this class's onClick and hides
 * the screenshot entry unless mType is 0. onClick closes the sheet first and then calls the
 * matching listener method, and showPop creates the XPopup wrapper once and reuses it.
 */
package com.privetix.lgwietls.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privetix.lgwietls.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupType;

/**
 * 下载文件的分享弹窗
 */
public class DownDataDialog extends BottomPopupView implements View.OnClickListener {

    private LinearLayout saveScreenShot, shareWechat, shareFriendCircle;
    private TextView cancel;
    private ShareDialogOnClickListener onClickListener;
    private int mType = 0;//0显示截屏保存
    private BasePopupView show;

    public DownDataDialog(@NonNull Context context, ShareDialogOnClickListener listener, int type) {
        super(context);
        this.onClickListener = listener;
        mType = type;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        saveScreenShot = findViewById(R.id.saveScreenShot);
        shareWechat = findViewById(R.id.shareWechat);
        shareFriendCircle = findViewById(R.id.shareFriendCircle);
        cancel = findViewById(R.id.cancel);
        saveScreenShot.setOnClickListener(this);
        shareWechat.setOnClickListener(this);
        shareFriendCircle.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Type 0 shows the screenshot row; any other value, such as 1, removes it from the layout.
        saveScreenShot.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_down_data_share_layout;
    }

    @Override
    public void onClick(View view) {
        // Dismiss runs before the listener for every entry, so each callback runs while the sheet
        // is already closing; cancel falls to the default branch and only dismisses.
        dismiss();
        switch (view.getId()) {
            case R.id.saveScreenShot:
                // With a null listener, each entry just closes the sheet.
                if (onClickListener != null) {
                    onClickListener.shootScreen();
                }
                break;
            case R.id.shareWechat:
                if (onClickListener != null) {
                    onClickListener.shareToWechat();
                }
                break;
            case R.id.shareFriendCircle:
                if (onClickListener != null) {
                    onClickListener.shareToFriendLoop();
                }
                break;
            default:
                break;
        }
    }

    public interface ShareDialogOnClickListener {
        /**
         * 截屏
         */
        void shootScreen();

        /**
         * 分享到微信
         */
        void shareToWechat();

        /**
         * 分享到朋友圈
         */
        void shareToFriendLoop();
    }

    public void showPop() {
        // Later calls reopen this same view; the first builds a bottom popup with soft input off
        // and keeps the result.
        if (show != null) {
            show();
        } else {
            XPopup.Builder builder = new XPopup.Builder(getContext())
                    .autoOpenSoftInput(false)
                    .popupType(PopupType.Bottom);
            show = builder.asCustom(this).show();
        }
    }
}
