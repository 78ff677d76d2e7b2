/*
 * Shows a consent dialog that cannot be cancelled, with scrolling text that holds two tappable
 * links to the user agreement and privacy documents. Agreeing saves the consent flag through
 * IdentSPUtil, dismisses the dialog and then calls agreeProtocol. Disagreeing only calls
 * disAgreeProtocol and leaves the dialog open. The listener should be set through
 * setDialogListener before the user can tap; if it is null, the callback is skipped.
 */
package com.privetix.lgwietls.view.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.privetix.common.utils.DensityUtil;
import com.privetix.factory.net.retrofit.NetWorkUrl;
import com.privetix.factory.sp.IdentSPUtil;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.activity.common.DealActivity;
import com.privetix.lgwietls.view.dialog.base.BaseDialogView;

public class LoginProtocolDialog extends BaseDialogView {

    private TextView tvAgree;
    private TextView tvDisagree;
    private TextView tvContent;

    private IprotocolListener listener;

    public void setDialogListener(IprotocolListener l) {
        listener = l;
    }

    @Override
    protected boolean isNoTitle() {
        return true;
    }

    @Override
    protected int getRootViewId() {
        return R.layout.dialog_login_protocol_layout;
    }

    @Override
    protected void initRootView(Bundle savedInstanceState) {
        super.initRootView(savedInstanceState);

        // Back press and outside touches cannot close the dialog, so the user must tap one of the
        // two buttons.
        setCancelable(false);

        tvAgree = mRootView.findViewById(R.id.tvAgree);
        tvDisagree = mRootView.findViewById(R.id.tvDisagree);
        tvContent = mRootView.findViewById(R.id.tvContent);

        int displayHeight = DensityUtil.getDisplayHeight(getContext());
        // Caps the content height at 40% of the display; on a 2000 px display the cap is 800 px.
        // The LinkMovementMethod set in setContent lets text beyond that height scroll.
        tvContent.setMaxHeight((int) (displayHeight * 0.4));

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before dismiss and before the callback, so the listener can
                // already read the stored consent.
                IdentSPUtil.INSTANCE.setIsAgreeProtocol(true);
                dismiss();
                if (listener != null) {
                    listener.agreeProtocol();
                }
            }
        });

        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.disAgreeProtocol();
                }
            }
        });

        setContent();
    }

    /**
     * Each link is a SpannableString fully covered by a ClickableSpan that opens DealActivity with
     * its document URL. SpanUtils then joins the plain paragraphs with the two links. Each link is
     * followed by setForegroundColor, which tints only the link just appended.
     */
    private void setContent() {
        SpannableString spannableStringAgree = new SpannableString("《用户协议》");
        SpannableString spannableStringPrivacy = new SpannableString("《隐私协议》");

        spannableStringAgree.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                DealActivity.show(getContext(),"用户协议", NetWorkUrl.DOCUMENT_USER_PROTOCOL);
            }
        }, 0, spannableStringAgree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringPrivacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                DealActivity.show(getContext(),"隐私政策", NetWorkUrl.DOCUMENT_PRIVATE_PROTOCOL);
            }
        }, 0, spannableStringAgree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append("感谢您选择示例学苑旗下APP“示例备考” 以及一直以来的信任！\n\n")
                .append("根据最新监管要求，我们更新了用户协议和隐私政策，特向您说明如下：\n\n")
                .append("1.示例备考是示例学苑运营方开发、拥有、运营的雅思备考应用；保护用户隐私是示例备考的一项基本政策，我们不会泄露您的个人信息；\n\n")
                .append("2.基于您的明示授权，为了给您带来更好的备考体验，我们会根据您使用的服务具体功能需要，收集必要的用户信息和设备权限，您有权拒绝或取消授权；\n\n")
                .append("3.未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途；\n\n")
                .append("4.您可以阅读最新的")
                .append(spannableStringAgree).setForegroundColor(getContext().getResources().getColor(R.color.font_blue_in_login_reward))
                .append("、")
                .append(spannableStringPrivacy).setForegroundColor(getContext().getResources().getColor(R.color.font_blue_in_login_reward))
                .append("\"了解我们申请使用的相关权限的情况。\n")
                .create();

        // Without a LinkMovementMethod the ClickableSpans would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableStringBuilder);
    }

    public interface IprotocolListener {

        void agreeProtocol();

        void disAgreeProtocol();

    }
}
