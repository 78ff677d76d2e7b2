/*
 * Bottom popup that previews a report image and lets the user save or share a composite built from
 * it. setImageView stores the report bitmap and applies it at once if the image view is bound;
 * otherwise init applies it. Every button dismisses the popup. The save and share buttons then
 * call dealImage, which captures imageView2, stacks it under the stored bitmap, compresses the
 * result and, after 500 ms, passes it to the listener or to ShareProxy. showPop creates the XPopup
 * wrapper once and reuses it.
 */
package com.privetix.lgwietls.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privetix.common.share.ShareProxy;
import com.privetix.common.utils.LGWToastUtils;
import com.privetix.common.utils.ScreenShotUtil;
import com.privetix.lgwietls.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupType;

public class ShareReportDialog extends BottomPopupView implements View.OnClickListener {
    private ShareReportDialog.ShareDialogOnClickListener onClickListener;
    private LinearLayout saveScreenShot;
    private LinearLayout shareWechat;
    private LinearLayout shareFriendCircle;
    private TextView cancel;
    private ImageView imageViewParent;
    private Bitmap imageBitmap;
    private BasePopupView show;

    public ShareReportDialog(@NonNull Context context, ShareReportDialog.ShareDialogOnClickListener onClickListener) {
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
        return R.layout.dialog_share_layout_report;
    }
    public interface ShareDialogOnClickListener {
        void shootScreen(Bitmap bitmap);
    }

    @Override
    public void onClick(View v) {
        // dismiss runs for every button, so cancel closes the popup and then falls to the default
        // case.
        dismiss();
        switch (v.getId()){
            case R.id.saveScreenShot:
               dealImage(0,true);
                break;
            case R.id.shareWechat:
                dealImage(0,false);
                break;
            case R.id.shareFriendCircle:
                dealImage(1,false);
                break;
            default:
                break;
        }
    }
    private void dealImage(final int tagger, final Boolean isSave){
        LGWToastUtils.showShort("正在处理图片");
        //截取视图并拼接到分享图下方
        Bitmap bitmap = ScreenShotUtil.getViewBp(findViewById(R.id.imageView2),(Activity)getContext());
        // The stored imageBitmap from setImageView forms the top part, and the freshly captured
        // imageView2 bitmap is placed below it.
        Bitmap nBitmap =  ScreenShotUtil.mergeBitmap_TB(imageBitmap,bitmap,true);
        // The merged bitmap is compressed with a quality argument of 60 before it is saved or
        // shared.
        final Bitmap finalBitmap = ScreenShotUtil.compressImage(nBitmap, 60);
        // tagger is 0 for the shareWechat button and 1 for shareFriendCircle. A save with no
        // listener set delivers nothing.
        imageViewParent.postDelayed(new Runnable() {
            @Override
            public void run() {
               if(isSave && onClickListener!=null) {
                    onClickListener.shootScreen(finalBitmap);
                }else if(!isSave){
                    ShareProxy.getInstance().shareToWXImg(finalBitmap,tagger);
                }
            }
        }, 500);
    }

    public void setImageView(Bitmap bitmap){
        this.imageBitmap = bitmap;
        if (imageViewParent != null){
            imageViewParent.setImageBitmap(bitmap);
        }
    }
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
