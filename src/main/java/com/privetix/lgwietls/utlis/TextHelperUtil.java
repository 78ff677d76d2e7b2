/*
 * Formats countdown text and agreement links for TextViews. setCountdownTv checks an epoch-seconds
 * string and hides the view when the value is missing, already past, unparsable or more than 99
 * hours away. Otherwise it passes the day, hour, minute and second array from TimeUtil to
 * setTimeTv, which renders the title followed by HH:MM:SS, with each number drawn in a
 * BackGroundColorSpan badge. setProtocolTv appends two clickable agreement labels after a prefix
 * and routes taps to an onProtocolListener.
 */
package com.privetix.lgwietls.utlis;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.privetix.common.utils.TimeUtil;
import com.privetix.common.utils.login.onProtocolListener;
import com.privetix.lgwietls.view.NoLineClickable;

public class TextHelperUtil {

    public static void setCountdownTv(Context context, String time, String title, TextView textView, int txtColor, int bgColor) {
        // An empty value or "/" means there is no deadline; INVISIBLE is used rather than GONE, so
        // the row keeps its layout space.
        if (TextUtils.isEmpty(time) || time.equals("/")) {
            textView.setVisibility(View.INVISIBLE);
            return;
        } else {
            try {
                // The seconds are scaled to millis and compared with the current time, so a past
                // deadline hides the view; a non-numeric string falls into the catch and is hidden
                // as well.
                if ((Long.parseLong(time) * 1000L) - System.currentTimeMillis() < 0) {
                    textView.setVisibility(View.INVISIBLE);
                    return;
                }
            } catch (Exception e) {
                textView.setVisibility(View.INVISIBLE);
                return;
            }
        }
        // Visibility has to be restored explicitly, because an earlier call on a recycled view may
        // have hidden it.
        textView.setVisibility(View.VISIBLE);
        long[] timeDifference = TimeUtil.getTimeDifference(time);
        //天数不为0时&小时超过两位数时，直接隐藏
        if (timeDifference[0] != 0) {
            // Hours are capped at two digits: 4 days and 5 hours gives 101, which hides the view,
            // while 4 days and 3 hours gives 99, which is shown.
            if ((timeDifference[0] * 24 + timeDifference[1]) > 99) {
                textView.setVisibility(View.INVISIBLE);
                return;
            }
        }
        setTimeTv(context, title, timeDifference, textView, txtColor, bgColor);
    }

    public static boolean checkTvIsPhone(String num) {
        // Only the length of 11 characters is checked; the characters are not checked to be
        // digits.
        return !TextUtils.isEmpty(num) && num.length() == 11;
    }

    /**
     * 设置倒计时（小时）
     *
     * @param context
     * @param titletx   第一个标题的文字
     * @param timearray 倒计时的时间
     * @param sview     倒计时盛放控件TextView
     */
    public static void setTimeTv(Context context, String titletx, long[] timearray, TextView sview, int txtcolor, int bgcolor) {

        // The "00" defaults stay in place when timearray is null, so the view shows the title
        // followed by 00:00:00.
        SpannableString s = new SpannableString(titletx);
        SpannableString shours = new SpannableString("00");
        SpannableString sminute = new SpannableString("00");
        SpannableString ssecond = new SpannableString("00");
        if (timearray != null) {
            // Days fold into hours and values below 10 are zero-padded; for example, {1, 2, 5, 7}
            // becomes 26:05:07.
            long time = timearray[0] * 24 + timearray[1];
            String hour = time < 10 ? "0" + time : time + "";
            shours = new SpannableString(hour);
            String minute = timearray[2] < 10 ? "0" + timearray[2] : timearray[2] + "";
            sminute = new SpannableString(minute);
            String second = timearray[3] < 10 ? "0" + timearray[3] : timearray[3] + "";
            ssecond = new SpannableString(second);
        }
        // SpanUtils applies setSpans to the most recent append, so only the three number groups
        // get badges, while the title and the colons stay plain.
        sview.setText(new SpanUtils().append(s).append(shours).setSpans(new BackGroundColorSpan(context, bgcolor, txtcolor)).append(":").append(sminute).setSpans(new BackGroundColorSpan(context, bgcolor, txtcolor)).append(":").append(ssecond).setSpans(new BackGroundColorSpan(context, bgcolor, txtcolor)).create());
        sview.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setProtocolTv(TextView textView, boolean isLink,String prefixString,int prefixColor, int linkColor, onProtocolListener listener) {
        //拼接
        SpannableString sProtocol = new SpannableString("《用户协议》");
        SpannableString sPrivacy = new SpannableString("《隐私政策》");
        // isLink chooses anonymous ClickableSpans that also set the tapped view's highlight
        // colour; otherwise NoLineClickable spans are used, which draw no underline.
        if(isLink){
            sProtocol.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.userAgreement();
                    }
                    ((TextView) widget).setHighlightColor(linkColor);
                }
            }, 0, sProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span range reuses sProtocol's length; both labels are six characters long, so
            // the whole privacy label is covered.
            sPrivacy.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ds.linkColor);  //设置字体颜色
                }

                @Override
                public void onClick(@NonNull View widget) {

                    if (listener != null) {
                        listener.privacyProtocol();
                    }

                    ((TextView) widget).setHighlightColor(linkColor);
                }
            }, 0, sProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            sProtocol.setSpan(new NoLineClickable() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.userAgreement();
                    }
                }
            }, 0, sProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sPrivacy.setSpan(new NoLineClickable() {
                @Override
                public void onClick(@NonNull View widget) {

                    if (listener != null) {
                        listener.privacyProtocol();
                    }
                }
            }, 0, sProtocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // setForegroundColor applies to the append just before it, so each label gets prefixColor,
        // while the prefix text itself gets no colour span.
        textView.setText(new SpanUtils().append(prefixString).append(sProtocol).setForegroundColor(prefixColor).append(sPrivacy).setForegroundColor(prefixColor).create());
        // LinkMovementMethod is what passes taps on to the ClickableSpans; without it, onClick
        // would never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


}
