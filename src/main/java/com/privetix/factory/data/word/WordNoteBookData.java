/*
 * Holds one dated group of the word notebook: its words, their ids and a selection flag used while
 * managing the notebook.
 */
package com.privetix.factory.data.word;

import java.util.List;

/**
 * 单词本的一组：time 收藏的日期，words 本组单词，allIds 本组单词的id，isSelect 是否选中（管理时）
 */
public class WordNoteBookData {
    private String time;
    private List<WordInfoBean> words;
    private List<String> allIds;
    private boolean isSelect;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<WordInfoBean> getWords() {
        return words;
    }

    public void setWords(List<WordInfoBean> words) {
        this.words = words;
    }

    public List<String> getAllIds() {
        return allIds;
    }

    public void setAllIds(List<String> allIds) {
        this.allIds = allIds;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * 只改选中状态
     */
    public void setSelectNoSetData(boolean select) {
        // This has the same effect as setSelect: only the flag changes, and words and allIds stay
        // as they are.
        isSelect = select;
    }

    /**
     * 反选，返回反选后的状态
     */
    public boolean toggle() {
        // Flips the flag and returns the new value, so a caller learns the new state in one call;
        // for example, false becomes true and true is returned.
        isSelect = !isSelect;
        return isSelect;
    }
}
