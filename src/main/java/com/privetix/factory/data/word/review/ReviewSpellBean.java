/*
 * One letter block of a spelling question: its text, whether it is used, and the slot it was
 * placed in.
 */
package com.privetix.factory.data.word.review;

/**
 * 拼写题的字母块：content 内容，isSelect 是否已选，postion 填到的位置（未填为 -1）
 */
public class ReviewSpellBean {
    private String content;
    private boolean isSelect;
    /**
     * The field defaults to 0, not -1, so a block has to be set to -1 explicitly to read as
     * unplaced.
     */
    private int postion;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
