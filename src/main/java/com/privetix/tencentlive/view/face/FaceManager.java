/*
 * Keeps a lazily built list of eight emoji, each pairing a "[name]" text with a generated dot
 * bitmap. handlerEmojiText sets chat text on a TextView with those texts shown as image spans. It
 * finds bracketed runs by regex and looks each one up in the list; a run that matches no known
 * name stays as plain text.
 */
package com.privetix.tencentlive.view.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat emoji: each is written as "[name]" in a message and drawn as a small picture in the
 * chat list.
 */
public class FaceManager {
    private static final String[] NAMES = {"微笑", "大笑", "赞", "鼓掌", "疑问", "OK", "加油", "再见"};
    /**
     * Dot colours by index, one per entry of NAMES. Both arrays must keep the same length, since
     * getEmojiList reads COLORS[i] for each name.
     */
    private static final int[] COLORS = {0xFFFFC107, 0xFFFF9800, 0xFF4CAF50, 0xFF03A9F4,
            0xFF9C27B0, 0xFF8BC34A, 0xFFF44336, 0xFF607D8B};
    private static final int ICON_SIZE = 48;
    /**
     * Matches a bracket pair holding 1 to 6 characters that are not brackets. So "[微笑]" matches,
     * while "[]" or a name longer than six characters does not.
     */
    private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]{1,6}\\]");
    private static List<Emoji> emojiList;

    /**
     * Synchronized so the list is built only once; every later call returns the same list.
     */
    public static synchronized List<Emoji> getEmojiList() {
        if (emojiList == null) {
            emojiList = new ArrayList<>();
            for (int i = 0; i < NAMES.length; i++) {
                emojiList.add(new Emoji("[" + NAMES[i] + "]", drawIcon(COLORS[i])));
            }
        }
        return emojiList;
    }

    /**
     * Sets the text on the view with every known "[name]" drawn as its emoji.
     */
    public static void handlerEmojiText(TextView textView, String content) {
        if (TextUtils.isEmpty(content)) {
            textView.setText(content);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        Matcher matcher = FACE_PATTERN.matcher(content);
        // Each match only gets a span over its range and the text itself is unchanged, so copying
        // the text still gives the bracketed names.
        while (matcher.find()) {
            Emoji emoji = find(matcher.group());
            if (emoji != null) {
                builder.setSpan(new ImageSpan(textView.getContext(), emoji.getIcon()),
                        matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
    }

    private static Emoji find(String filter) {
        for (Emoji emoji : getEmojiList()) {
            if (emoji.getFilter().equals(filter)) return emoji;
        }
        return null;
    }

    /**
     * The pictures are plain coloured dots.
     */
    private static Bitmap drawIcon(int color) {
        Bitmap bitmap = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // In the 48 px square the outer dot has radius 24 - 2 = 22 px and the white centre has
        // radius 8 px.
        canvas.drawCircle(ICON_SIZE / 2f, ICON_SIZE / 2f, ICON_SIZE / 2f - 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(ICON_SIZE / 2f, ICON_SIZE / 2f, ICON_SIZE / 6f, paint);
        return bitmap;
    }
}
