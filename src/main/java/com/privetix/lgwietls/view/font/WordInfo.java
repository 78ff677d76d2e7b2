/*
 * Plain holder with a getter and setter per field and no checks: nothing keeps start <= end, the
 * span inside the sentence, or text equal to the sentence between start and end, so whoever fills
 * it must.
 */
package com.privetix.lgwietls.view.font;

/**
 * 句子里的一个单词：text 单词，start/end 在句子里的起止位置（end 不含），select 是否被点选。
 */
public class WordInfo {
    private String text;
    private int start;
    private int end;
    private boolean select;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
