package com.privetix.common.utils.login;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.privetix.common.utils.TimeUtil;

/**
 * Text of the login screens (the agreement line with its two links, the phone number check) and
 * the countdown labels of the course lists.
 */
public class TextHelperUtil {

    /**
     * Checks only for 11 characters; whether they are digits is not checked.
     */
    public static boolean checkTvIsPhone(String num) {
        return !TextUtils.isEmpty(num) && num.length() == 11;
    }

    /**
     * Shows prefixString followed by the links "《用户协议》《隐私政策》" in prefixColor, which call the
     * listener.
     *
     * @param isLink    true keeps a link's underline, false draws the links without it
     * @param linkColor color of a link while it is pressed
     */
    public static void setProtocolTv(TextView textView, boolean isLink, String prefixString,
                                     @ColorInt int prefixColor, @ColorInt int linkColor,
                                     onProtocolListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(prefixString == null ? "" : prefixString);
        appendLink(builder, "《用户协议》", isLink, prefixColor, () -> {
            if (listener != null) {
                listener.userAgreement();
            }
        });
        appendLink(builder, "《隐私政策》", isLink, prefixColor, () -> {
            if (listener != null) {
                listener.privacyProtocol();
            }
        });
        textView.setText(builder);
        textView.setHighlightColor(linkColor);
        // Without LinkMovementMethod, taps never reach the links.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void appendLink(SpannableStringBuilder builder, String title, boolean isLink,
                                   @ColorInt int color, Runnable onClick) {
        int start = builder.length();
        builder.append(title);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(isLink);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Shows title followed by the time left until time (Unix seconds) as HH:MM:SS, days folded into
     * the hours, each number in txtColor on a bgColor block. Empty, "/", unparseable or past times
     * and more than 99 hours left make the view INVISIBLE.
     */
    public static void setCountdownTv(Context context, String time, String title, TextView textView,
                                      @ColorInt int txtColor, @ColorInt int bgColor) {
        long[] left = TextUtils.isEmpty(time) || "/".equals(time) ? null : TimeUtil.getTimeDifference(time);
        if (left == null || left[0] * 24 + left[1] > 99) {
            textView.setVisibility(View.INVISIBLE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder(title == null ? "" : title);
        appendNumber(builder, left[0] * 24 + left[1], txtColor, bgColor);
        builder.append(":");
        appendNumber(builder, left[2], txtColor, bgColor);
        builder.append(":");
        appendNumber(builder, left[3], txtColor, bgColor);
        textView.setText(builder);
    }

    private static void appendNumber(SpannableStringBuilder builder, long number,
                                     @ColorInt int txtColor, @ColorInt int bgColor) {
        int start = builder.length();
        builder.append(number < 10 ? "0" + number : String.valueOf(number));
        builder.setSpan(new ForegroundColorSpan(txtColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new BackgroundColorSpan(bgColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
