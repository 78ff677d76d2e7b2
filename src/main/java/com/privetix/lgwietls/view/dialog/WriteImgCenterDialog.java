/*
 * Centered two-button prompt that shows a title, an optional subtitle and labels supplied by the
 * caller, and forwards taps to a WriteDialogListener. The texts are captured in the constructors
 * and applied in initPopupContent. The subtitle view is shown only when a non-empty subtitle was
 * given. Neither button dismisses the popup, and showPop turns off outside-touch and back-press
 * dismissal, so the listener must close it.
 */
package com.privetix.lgwietls.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privetix.lgwietls.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

public class WriteImgCenterDialog extends CenterPopupView {

    private TextView tvTextPopTip;
    private TextView tvTextPopBtnCancel;
    private TextView tvTextPopBtn;
    private TextView showWordNumTip;
    /**
     * rightTv labels tvTextPopBtn and leftTv labels tvTextPopBtnCancel, while subTitleTv is set
     * only by the five-argument constructor.
     */
    private String title,rightTv,leftTv,subTitleTv;
    private Context mContext;
    private BasePopupView show;
    private WriteDialogListener mDialogListener;

    public void setmDialogListener(WriteDialogListener mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    /**
     * The arguments come in the order title, right label, left label; passing them left before
     * right would swap the two buttons.
     */
    public WriteImgCenterDialog(@NonNull Context context,String title,String rightTv,String leftTv) {
        super(context);
        mContext = context;
        this.title = title;
        this.rightTv = rightTv;
        this.leftTv = leftTv;
    }
    public WriteImgCenterDialog(@NonNull Context context,String title,String subTitleTv,String rightTv,String leftTv) {
        super(context);
        mContext = context;
        this.title = title;
        this.rightTv = rightTv;
        this.leftTv = leftTv;
        this.subTitleTv = subTitleTv;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_text_tip;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tvTextPopTip = findViewById(R.id.tvTextPopTip);
        tvTextPopBtnCancel = findViewById(R.id.tvTextPopBtnCancel);
        tvTextPopBtn = findViewById(R.id.tvTextPopBtn);
        showWordNumTip = findViewById(R.id.showWordNumTip);

        tvTextPopTip.setText(title);
        tvTextPopBtnCancel.setText(leftTv);
        tvTextPopBtn.setText(rightTv);

        // A null or empty subtitle skips this step and leaves showWordNumTip at the visibility the
        // layout gives it.
        if(!TextUtils.isEmpty(subTitleTv)){
            showWordNumTip.setVisibility(VISIBLE);
            showWordNumTip.setText(subTitleTv);
        }
        tvTextPopBtnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDialogListener!=null){
                    mDialogListener.dialogLeft();
                }
            }
        });
        tvTextPopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDialogListener!=null){
                    mDialogListener.dialogRight();
                }
            }
        });
    }

    public interface WriteDialogListener{
        void dialogLeft();
        void dialogRight();
    }
    /**
     * The first call builds the wrapper with mContext and stores it in show; later calls show that
     * same instance again.
     */
    public void showPop() {
        if (show != null) {
            show();
        } else {
            show = new XPopup.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(this)
                    .show();
        }
    }
}
