/*
 * Builds a SpannableString in which each case-insensitive match of a keyword is coloured, and
 * optionally bold.
 */
package com.privetix.common.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.content.ContextCompat;

import com.privetix.common.common.app.Application;

import java.util.Locale;

/**
 * 关键词高亮
 */
public class HighLightKeyWordUtil {

    /**
     * Colours every occurrence of keyWord in text, ignoring case.
     *
     * @param colorRes 高亮的颜色资源
     * @param isBold   高亮的词是否加粗
     */
    public static SpannableString getHighLightKeyWord(int colorRes, String text, String keyWord, boolean isBold) {
        // Null text becomes an empty spannable, so callers never get null.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyWord)) {
            return spannable;
        }
        // The colour is resolved through the context held by Application, which must be set first.
        int color = ContextCompat.getColor(Application.getInstance(), colorRes);
        // Locale.ROOT makes the lowercase match independent of the device language.
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = keyWord.toLowerCase(Locale.ROOT);
        // Example: text "Cat cat" with key "CAT" matches at 0 and 4, giving spans 0-3 and 4-7.
        int start = lowerText.indexOf(lowerKey);
        while (start >= 0) {
            int end = start + lowerKey.length();
            // Each match gets new span objects, because setting the same object again would move
            // it rather than add another.
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isBold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The search resumes at the end of the match, so matches never overlap: "aaa" with key
            // "aa" marks only 0-2.
            start = lowerText.indexOf(lowerKey, end);
        }
        return spannable;
    }
}
