/*
 * Reads and writes plain text on the system clipboard; each method fetches the ClipboardManager
 * from the context it is given.
 */
package com.privetix.common.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * @ClassName: CopyUtil
 * @Description: 复制工具类
 */
public class CopyUtil {

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = getClipboard(context);
        // "ielts" is the label attached to the clip, not part of the copied text.
        ClipData clipData = ClipData.newPlainText("ielts", text);
        clipboard.setPrimaryClip(clipData);
    }

    public static String pasteText(Context context) {
        ClipboardManager clipboard = getClipboard(context);
        // Null comes back when the clipboard is empty or its clip is not plain text.
        if (!(clipboard.hasPrimaryClip())) {
            return null;
        } else if (!(clipboard.getPrimaryClipDescription().hasMimeType(
                //剪切板的数据描述可能不是text，而是html
                ClipDescription.MIMETYPE_TEXT_PLAIN))) {
            return null;
        } else {
            //获取粘贴板上的数据
            ClipData clip = clipboard.getPrimaryClip();
            // Only the first item of a multi-item clip is read.
            ClipData.Item item = clip.getItemAt(0);
            CharSequence textClip = item.getText();
            // An item with no text, such as a URI-only item, yields an empty string rather than
            // null.
            return textClip != null ? textClip.toString() : "";
        }
    }
    private static ClipboardManager getClipboard(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }


}
