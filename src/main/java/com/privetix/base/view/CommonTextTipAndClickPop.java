/*
 * Shows a centered confirm dialog with an optional tip image, a title, a message and two buttons.
 * Builder-style setters only store values in fields. onCreate looks up the views and wires the
 * buttons, and init then calls setTxt to copy those fields onto the views, so setters take effect
 * only if they are called before that step runs. showPop wraps this view in an XPopup on the first
 * call and reuses that popup on later calls.
 */
package com.privetix.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privetix.base.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupType;

public class CommonTextTipAndClickPop extends CenterPopupView {

    private TextView tvCancel,tvOk;
    private TextView tvTitle,tvContent;
    private ImageView ivImg;
    private  View.OnClickListener leftListener,rightListener;
    /**
     * Only setIsShowTipImg sets this, and no setter clears it again.
     */
    private Boolean isShowTipImg = false;
    /**
     * This default title shows unless it is replaced; a null or empty title hides the title view.
     */
    private String mTitle = "修改手机号";
    private String mContent = "";
    private String mLeftText = "取消";
    private String mRightText = "确定";
    private int mTipImageId = R.mipmap.login_warn;
    private Context context;

    /**
     * These four fields hold color resource ids, not ARGB values; setTxt resolves them through
     * getResources().getColor.
     */
    private int leftTextColor = R.color.font_dark_light;
    private int rightTextColor = R.color.fontAccent;
    private int titleTextColor = R.color.font_dark_dark;
    private int contentTextColor = R.color.font_dark_light;
    private BasePopupView show;

    public CommonTextTipAndClickPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_layout_common_text;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivImg = findViewById(R.id.iv_img);
        tvTitle = findViewById(R.id.tv_pop_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);

        // Each button runs its optional listener first and then always dismisses, so a listener
        // cannot keep the popup open.
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leftListener != null){
                    leftListener.onClick(view);
                }
                dismiss();
            }
        });
        tvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightListener != null){
                    rightListener.onClick(view);
                }
                dismiss();
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        setTxt();
    }


    /**
     * Copies the stored configuration onto the views, so it depends on onCreate having already
     * looked up every view it touches.
     */
    private void setTxt(){
        if (isShowTipImg){
            ivImg.setVisibility(VISIBLE);
            ivImg.setImageResource(mTipImageId);
        }else {
            ivImg.setVisibility(GONE);
        }

        // An empty or null title hides the view and skips its color, but the text is still
        // assigned either way.
        if (TextUtils.isEmpty(mTitle)){
            tvTitle.setVisibility(GONE);
        }else {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setTextColor(context.getResources().getColor(titleTextColor));
        }
        tvTitle.setText(mTitle);
        tvContent.setText(mContent);
        tvCancel.setText(mLeftText);
        tvOk.setText(mRightText);
        tvContent.setTextColor(context.getResources().getColor(contentTextColor));
        tvCancel.setTextColor(context.getResources().getColor(leftTextColor));
        tvOk.setTextColor(context.getResources().getColor(rightTextColor));
    }

    public CommonTextTipAndClickPop setTitleAndContent(String title, String content){
        this.mTitle = title;
        this.mContent = content;
        return this;
    }

    /**
     * This overload replaces only the callback and keeps the current right button text, "确定" by
     * default.
     */
    public CommonTextTipAndClickPop setRightListener(OnClickListener rightListener) {
        this.rightListener = rightListener;
        return this;
    }

    /**
     * Changes only the label and leaves any left callback already set in place.
     */
    public CommonTextTipAndClickPop setLeftText(String mLeftText) {
        this.mLeftText = mLeftText;
        return this;
    }
    public CommonTextTipAndClickPop setRightListener(String rightText,OnClickListener rightListener) {
        this.rightListener = rightListener;
        this.mRightText = rightText;
        return this;
    }

    /**
     * Replaces both the left label and its callback; passing a null listener leaves the button
     * with dismissal only.
     */
    public CommonTextTipAndClickPop setLeftListener(String leftText,OnClickListener leftListener) {
        this.leftListener = leftListener;
        this.mLeftText = leftText;
        return this;
    }

    /**
     * Turns the tip image on and sets its drawable id in one step; there is no way to turn it off
     * again.
     */
    public CommonTextTipAndClickPop setIsShowTipImg(int imgId) {
        this.isShowTipImg = true;
        this.mTipImageId = imgId;
        return this;
    }

    /**
     * 修改文字颜色样式
     * @param titleTextColor
     * @param contentTextColor
     * @param leftTextColor
     * @param rightTextColor
     * @return
     */
    public CommonTextTipAndClickPop setTextColor(int titleTextColor, int contentTextColor,int leftTextColor,int rightTextColor){
        // Every argument must be a color resource id, because getColor throws
        // Resources.NotFoundException for an id it cannot find.
        this.titleTextColor = titleTextColor;
        this.contentTextColor = contentTextColor;
        this.leftTextColor = leftTextColor;
        this.rightTextColor = rightTextColor;
        return this;
    }

    /**
     * The first call builds the popup with outside-touch dismissal disabled and keeps the result;
     * later calls just show the same instance again, keeping whatever text and listeners it
     * already has.
     */
    public void showPop(){
        if (show !=null){
            show();
        }else {
            show = new XPopup.Builder(context)
                    .autoOpenSoftInput(false)
                    .dismissOnTouchOutside(false)
                    .popupType(PopupType.Bottom)
                    .asCustom(this)
                    .show();
        }
    }
}
