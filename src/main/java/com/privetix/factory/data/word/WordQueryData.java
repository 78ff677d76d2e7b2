/*
 * Wraps the single WordInfoBean returned by a word lookup; it is null until set.
 */
package com.privetix.factory.data.word;

/**
 * 查词结果
 */
public class WordQueryData {
    private WordInfoBean words;

    public WordInfoBean getWords() {
        return words;
    }

    public void setWords(WordInfoBean words) {
        this.words = words;
    }
}
