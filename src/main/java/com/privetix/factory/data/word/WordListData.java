/*
 * Returns a word list together with the review days that can be chosen. words and days are
 * separate lists, and this class links none of their positions.
 */
package com.privetix.factory.data.word;

import java.util.List;

/**
 * 单词列表：days 可选的复习日
 */
public class WordListData {
    private List<WordInfoBean> words;
    private List<DaysBean> days;

    public List<WordInfoBean> getWords() {
        return words;
    }

    public void setWords(List<WordInfoBean> words) {
        this.words = words;
    }

    public List<DaysBean> getDays() {
        return days;
    }

    public void setDays(List<DaysBean> days) {
        this.days = days;
    }
}
