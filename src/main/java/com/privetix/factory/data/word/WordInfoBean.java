/*
 * Holds one word as it appears in lists and details: two ids, category, spelling, US and UK
 * phonetics, translation, US audio, level, collection flags, familiarity and a review result. Most
 * fields are Strings, even numeric ones such as level and firstStatus, so callers compare or parse
 * them as text. Only isCollected and reviewType are primitives.
 */
package com.privetix.factory.data.word;

import java.io.Serializable;

/**
 * 单词：level 难度（星级），isCollect 非空为已收藏，isCollected 单词详情的收藏状态，firstStatus 熟悉程度（1-4），reviewType 复习结果（0 错误 1 正确）
 */
public class WordInfoBean implements Serializable {
    private String id;
    private String wordsId;
    private String categoryId;
    private String word;
    private String phonetic_us;
    private String phonetic_uk;
    private String translate;
    private String us_audio;
    /**
     * The star level is text, so it has to be parsed to a number before stars can be counted from
     * it.
     */
    private String level;
    /**
     * This String flag sits beside the boolean isCollected, and each has its own setter, so
     * changing one does not update the other.
     */
    private String isCollect;
    private boolean isCollected;
    /**
     * The familiarity level, expected from 1 to 4, is stored as a String and stays null when not
     * set.
     */
    private String firstStatus;
    /**
     * An unset reviewType stays 0, the same value as a wrong answer.
     */
    private int reviewType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWordsId() {
        return wordsId;
    }

    public void setWordsId(String wordsId) {
        this.wordsId = wordsId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPhonetic_us() {
        return phonetic_us;
    }

    public void setPhonetic_us(String phonetic_us) {
        this.phonetic_us = phonetic_us;
    }

    public String getPhonetic_uk() {
        return phonetic_uk;
    }

    public void setPhonetic_uk(String phonetic_uk) {
        this.phonetic_uk = phonetic_uk;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public String getUs_audio() {
        return us_audio;
    }

    public void setUs_audio(String us_audio) {
        this.us_audio = us_audio;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public String getFirstStatus() {
        return firstStatus;
    }

    public void setFirstStatus(String firstStatus) {
        this.firstStatus = firstStatus;
    }

    public int getReviewType() {
        return reviewType;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }
}
