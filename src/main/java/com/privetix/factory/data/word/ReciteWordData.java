/*
 * Wraps one word to learn or review: its WordDetailInfo, whether it is collected, and a type code.
 * Here isCollect is a boolean, unlike the String flag that WordInfoBean uses for the same idea.
 */
package com.privetix.factory.data.word;

/**
 * 背/复习的单词：wordsInfo 单词详情，isCollect 是否已收藏，type 为 1 时可以跳过复习
 */
public class ReciteWordData {
    private int type;
    private boolean isCollect;
    private WordDetailInfo wordsInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public WordDetailInfo getWordsInfo() {
        return wordsInfo;
    }

    public void setWordsInfo(WordDetailInfo wordsInfo) {
        this.wordsInfo = wordsInfo;
    }
}
