/*
 * Clickable span that draws its text in the paint's link colour with no underline; subclasses
 * supply the click action by overriding the empty onClick.
 */
package com.privetix.lgwietls.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class NoLineClickable extends ClickableSpan {
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false); //去掉下划线
    }

    @Override
    public void onClick(@NonNull View widget) {

    }
}
