/*
 * Bottom popup that previews a note image and lets the user save a capture of the share layout or
 * share it through ShareProxy. setImageView stores the bitmap and the share id, and applies the
 * bitmap at once if the image view is bound; otherwise init applies it once the content exists.
 * Every button dismisses the popup. The action buttons then call dealImage, which captures
 * clShareView and, after 500 ms, hands the bitmap either to the listener or to ShareProxy. showPop
 * builds the XPopup wrapper on first use and reuses it on later calls.
 */
package com.privetix.lgwietls.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privetix.common.share.ShareProxy;
import com.privetix.common.utils.LGWToastUtils;
import com.privetix.common.utils.ScreenShotUtil;
import com.privetix.factory.net.HttpUtil;
import com.privetix.lgwietls.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupType;

public class ShareNoteDialog extends BottomPopupView implements View.OnClickListener {

    private ShareDialogOnClickListener onClickListener;
    private LinearLayout saveScreenShot;
    private LinearLayout shareWechat;
    private LinearLayout shareFriendCircle;
    private TextView cancel;
    private ImageView imageViewParent;
    private Bitmap imageBitmap;
    private BasePopupView show;
    private String shareId; //笔记分享id

    public ShareNoteDialog(@NonNull Context context, ShareDialogOnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        imageViewParent = findViewById(R.id.shootImage);
        saveScreenShot = findViewById(R.id.saveScreenShot);
        shareWechat = findViewById(R.id.shareWechat);
        shareFriendCircle = findViewById(R.id.shareFriendCircle);
        cancel = findViewById(R.id.cancel);

        saveScreenShot.setOnClickListener(this);
        shareWechat.setOnClickListener(this);
        shareFriendCircle.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    protected void init() {
        super.init();
        if (imageBitmap != null) {
            imageViewParent.setImageBitmap(imageBitmap);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_layout_note;
    }

    @Override
    public void onClick(View v) {
        // Because dismiss runs before the switch, cancel, which has no case of its own, just
        // closes the popup.
        dismiss();
        switch (v.getId()) {
            case R.id.saveScreenShot:
                dealImage(0, true);
                break;
            case R.id.shareWechat:
                dealImage(0, false);
                break;
            case R.id.shareFriendCircle:
                dealImage(1, false);
                break;
            default:
                break;
        }
    }

    /**
     * tagger is 0 for the saveScreenShot and shareWechat buttons and 1 for shareFriendCircle, and
     * is passed unchanged to ShareProxy. isSave chooses between the listener and sharing.
     */
    private void dealImage(final int tagger, final Boolean isSave) {
        LGWToastUtils.showShort("正在处理图片");
        // The share count is reported only for share actions with a non-empty shareId. subscribe()
        // with no handlers starts the request and ignores its result.
        if (!isSave && !TextUtils.isEmpty(shareId)) {
            HttpUtil.addShareNum(shareId, 3).subscribe();
        }
        //获取分享图片父布局
        final Bitmap bitmap = ScreenShotUtil.getViewBp(findViewById(R.id.clShareView), (Activity) getContext());
        // The capture happens at once, but the delivery waits 500 ms; on a save with no listener
        // set, nothing is delivered.
        imageViewParent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSave && onClickListener != null) {
                    onClickListener.shootScreen(bitmap);
                } else if (!isSave) {
                    ShareProxy.getInstance().shareToWXImg(bitmap, tagger);
                }
            }
        }, 500);
    }

    public void setImageView(Bitmap bitmap, String shareId) {
        this.imageBitmap = bitmap;
        this.shareId = shareId;
        if (imageViewParent != null) {
            imageViewParent.setImageBitmap(bitmap);
        }
    }

    public interface ShareDialogOnClickListener {
        void shootScreen(Bitmap bitmap);
    }

    /**
     * show keeps the popup returned by the first XPopup build, so later calls show the same
     * instance again instead of wrapping it anew.
     */
    public void showPop() {
        if (show != null) {
            show();
        } else {
            show = new XPopup.Builder(getContext())
                    .autoOpenSoftInput(false)
                    .popupType(PopupType.Bottom)
                    .asCustom(this)
                    .show();
        }
    }
}
