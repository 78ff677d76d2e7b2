/*
 * Makes each English word in its text individually clickable and highlights the clicked word.
 * setText(text, true) finds words with a regex, records each word's offsets, and puts a
 * MyClickableSpan over each. A click moves or toggles a MyBackgroundColorSpan highlight, tracked
 * through lastInfo and lastMyBgColorSpan, and then refreshes the text. When the highlight draws,
 * it reports its rectangle to the OnWordClickListener if ClickUtil.isDoubleClick() returns true.
 * An "RXBUS_DISMISS_SELECT" event clears the highlight, and the font-size handling comes from
 * ControlTextView.
 */
package com.privetix.lgwietls.view.font;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.rxbus.RxBus;
import com.privetix.common.utils.ClickUtil;
import com.privetix.lgwietls.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 可以点击单词的textview
 */
public class MySelectTextView extends ControlTextView {

    /**
     * Holds the word spans; null whenever the text was set through any other path.
     */
    private SpannableString spannableString;
    private boolean isShow;//记录前一次点击是否显示小框
    private WordInfo info;//当前单词
    private BackgroundColorSpan lastBgColorSpan;//前一次背景颜色span
    private MyBackgroundColorSpan lastMyBgColorSpan;//前一次背景颜色span
    private WordInfo lastInfo;//前一次点击时单词
    private OnWordClickListener wordClickListener;//小框点击监听器

    public MySelectTextView(Context context) {
        this(context, null);
    }

    public MySelectTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MySelectTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Registered under the context rather than this view, so ControlTextView's
        // unregister(this) on detach does not remove this callback.
        RxBus.getDefault().subscribe(context, "RXBUS_DISMISS_SELECT", new RxBus.Callback<Boolean>() {
            @Override
            public void onEvent(Boolean o) {
                dismissSelected();
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Reference comparison: refreshText passes this same object and keeps it, while any other
        // text drops it so clicks and dismissal no longer act on old spans.
        if (text != spannableString) {
            spannableString = null;
        }
        super.setText(text, type);
    }

    /**
     * 删除上一次选中
     */
    public void dismissSelected() {
        isShow = false;
        // Order matters: the span is removed and the word deselected before refreshText redraws
        // the text.
        if (lastMyBgColorSpan != null && spannableString != null) {
            spannableString.removeSpan(lastMyBgColorSpan);
        }
        if (lastInfo != null) {
            lastInfo.setSelect(false);
        }
        if (spannableString != null) {
            refreshText();
        }
    }

    //是否可以点击
    public void setText(CharSequence text, boolean selectable) {
        if (selectable) {
            spannableString = new SpannableString(text);
            List<WordInfo> wordInfo = getWordInfo(text);
            for (int i = 0; i < wordInfo.size(); i++) {
                WordInfo info = wordInfo.get(i);
                // Each span covers its word's start and end offsets, with the end exclusive.
                spannableString.setSpan(new MyClickableSpan(info, this), info.getStart(), info.getEnd(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            super.setText(spannableString);
            // LinkMovementMethod is what routes touches on the text to the ClickableSpan onClick
            // methods.
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Goes through the setText override, which keeps spannableString only if text is that
            // same object; refreshText relies on this.
            setText(text);
        }
    }

    /**
     * 根据句子得到所有单词信息
     */
    private List<WordInfo> getWordInfo(CharSequence text) {
        List<String> strings = splitWord(text);
        List<WordInfo> wordInfos = new ArrayList<>();
        for (int i = 0, fromIndex = 0; i < strings.size(); i++) {
            String str = strings.get(i);
            // Searching from the end of the previous match makes repeated words map to successive
            // occurrences: "the cat the" gives the 0–3, cat 4–7, the 8–11.
            int index = text.toString().indexOf(str, fromIndex);
            fromIndex = index + str.length();
            WordInfo info = new WordInfo();
            info.setText(str);
            info.setStart(index);
            info.setEnd(fromIndex);
            wordInfos.add(info);
        }
        return wordInfos;
    }

    /**
     * 点击后刷新textview
     */
    private void refreshText() {
        //注意此处的 text 是需要改变的文本
        setText(spannableString, false);
    }

    /**
     * 切割单词
     */
    private List<String> splitWord(CharSequence text) {
        // Empty text yields no words and so no spans.
        if (TextUtils.isEmpty(text.toString())) {
            return new ArrayList<>();
        }
        List<String> results = new ArrayList<>();
        // Matches runs of ASCII letters, hyphens and the right single quotation mark: "well-known
        // it’s" gives "well-known" and "it’s", while a straight apostrophe splits "don't" into
        // "don" and "t".
        String regex = "[a-zA-Z-’]+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text.toString());
        while (matcher.find()) {
            results.add(matcher.group(0));
        }
        return results;
    }

    //设置小框点击监听
    public void setWordClickListener(OnWordClickListener wordClickListener) {
        this.wordClickListener = wordClickListener;
    }

    //绘制背景色的span
    public static class MyBackgroundColorSpan extends ReplacementSpan {
        private int mBackgroundColor;
        private Rect rect;
        /**
         * Set in getSize and reused in draw, so the background covers exactly the measured text
         * width.
         */
        private int width;

        public IDrawFinishCallback callback;


        public void setCallback(IDrawFinishCallback callback) {
            this.callback = callback;
        }

        public MyBackgroundColorSpan(int backgroundColor) {
            this.mBackgroundColor = backgroundColor;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // Returning the plain text width keeps the line layout unchanged when this span
            // replaces the word.
            width = (int) paint.measureText(text, start, end);
            return width;
        }


        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            int currentTextColor = paint.getColor();//原文本的颜色
            // A color of 0 draws no background, leaves rect unset and skips the callback.
            if (mBackgroundColor != 0) {
                //绘制背景
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(mBackgroundColor);
                // Moves the bottom to the baseline plus the font's bottom metric, so the highlight
                // ends at the glyphs instead of the line bottom.
                bottom = (int) (y + paint.getFontMetrics().bottom);

                canvas.drawRect(x, top, x + width, bottom, paint);

                // Stored in the coordinates of the canvas passed to draw; the callback receives it
                // on every draw of this span, not only the first.
                rect = new Rect((int) x, top, (int) (width + x), bottom);
                if (null != callback) {
                    callback.onFinishDraw(rect);
                }
            }

            Log.i("location ", "x-->" + x + " top-->" + top + " width-->" + width + " bottom-->" + bottom);
            //如果设置了颜色，一定要重新设置paint的颜色
            paint.setColor(currentTextColor);

            //再次绘制文本
            canvas.drawText(text, start, end, x, y, paint);
        }

        /**
         * 给外部调用的
         */
        public Rect getBackRect() {
            Log.i("location", "--->getBackRect");

            // Null until the span has drawn once with a nonzero color.
            return rect;
        }

    }

    public interface OnWordClickListener {

        void onClick(String word, Rect rect);

        /**
         * Called from the highlight's draw callback with the selected word and the rectangle it
         * was drawn in.
         */
        void onClick1(String word, Rect rect);
    }
    /**
     * 单词点击事件
     */
    private class MyClickableSpan extends ClickableSpan {

        private WordInfo info;
        private MySelectTextView textView;


        public MyClickableSpan(WordInfo info, MySelectTextView textView) {
            this.info = info;
            this.textView = textView;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Log.i("---updateDrawState", "updateDrawState");
        }

        @Override
        public void onClick(View widget) {
            Log.i("---updateDrawState", "updateDrawState" + "-" + info.getText());
            // Clicks that ClickUtil treats as too fast are ignored and leave the selection as it
            // was.
            if (ClickUtil.isFastClick()) {
                return;
            }

            // A different word, or the first click: any earlier highlight and selection are
            // cleared before this word is highlighted.
            if (null == textView.lastInfo || !textView.lastInfo.equals(info)) {//如果和上一次选中的不是同一个

                if (lastMyBgColorSpan != null) {
                    textView.spannableString.removeSpan(lastBgColorSpan);
                    if (lastMyBgColorSpan != null) {
                        textView.spannableString.removeSpan(lastMyBgColorSpan);
                    }
                    if (textView.lastInfo != null) {
                        textView.lastInfo.setSelect(false);
                    }
                    info.setSelect(true);
                    textView.spannableString.setSpan(lastMyBgColorSpan = new MyBackgroundColorSpan(getResources().getColor(R.color.colorAccent)), info.getStart(), info.getEnd(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    info.setSelect(true);
                    textView.spannableString.setSpan(lastMyBgColorSpan = new MyBackgroundColorSpan(getResources().getColor(R.color.colorAccent)), info.getStart(), info.getEnd(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } else {
                // Same word as last time: the click toggles its highlight off or on.
                if (info.isSelect()) {//已经是选中的了
                    if (lastBgColorSpan != null) {
                        textView.spannableString.removeSpan(lastBgColorSpan);
                    }
                    if (lastMyBgColorSpan != null) {
                        textView.spannableString.removeSpan(lastMyBgColorSpan);
                    }
                    info.setSelect(false);
                } else {//没有选中
                    textView.spannableString.setSpan(lastMyBgColorSpan = new MyBackgroundColorSpan(getResources().getColor(R.color.colorAccent)), info.getStart(), info.getEnd(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    info.setSelect(true);
                }
            }
            // Reapplies the text so span changes are redrawn, then records this word for the next
            // click's comparison.
            textView.refreshText();
            lastInfo = info;
            if (info.isSelect()) {
               // setText only schedules a redraw, so this callback is in place before the new
               // span's draw runs and reports the rectangle.
               lastMyBgColorSpan.setCallback(new IDrawFinishCallback() {
                    @Override
                    public void onFinishDraw(Rect rect) {
                        if (wordClickListener != null) {
                            if (ClickUtil.isDoubleClick()) {
                                wordClickListener.onClick1(info.getText(), rect);
                            }
                        }
                    }
                });
            }

        }

    }

    /**
     * 根据开始end得到屏幕上的矩形框
     */
    private Rect getWordSelection(TextView tv, int start, int end) {
        Layout layout = tv.getLayout();

        Rect bounds = new Rect();
        Rect rtop = new Rect();
        Rect rbottom = new Rect();

        int startline = layout.getLineForOffset(start);
        int endline = layout.getLineForOffset(end);

        layout.getLineBounds(startline, rtop);
        layout.getLineBounds(endline, rbottom);

        int left = (int) layout.getPrimaryHorizontal(start);
        int right = (int) layout.getSecondaryHorizontal(end);

        bounds.top = rtop.top;
        bounds.bottom = rbottom.bottom;
        bounds.left = left;
        bounds.right = right;

        return bounds;
    }


    /**
     * Receives the rectangle each time a MyBackgroundColorSpan draws its background.
     */
    public interface IDrawFinishCallback {
        void onFinishDraw(Rect rect);
    }
}
