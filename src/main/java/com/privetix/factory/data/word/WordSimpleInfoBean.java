/*
 * Holds one word for read-aloud practice: id, word, US phonetic, translation, US audio, and one
 * example sentence with its Chinese translation. The last two fields are local playback state
 * rather than word data.
 */
package com.privetix.factory.data.word;

/**
 * 跟读的单词：us_audio 发音，sentence/sentence_chinese 例句及翻译；times 已读次数、isSentencePlay 是否正在读例句（本地播放状态）
 */
public class WordSimpleInfoBean {
    private String id;
    private String word;
    private String phonetic_us;
    private String translate;
    private String us_audio;
    /**
     * There is a single sentence string here, unlike WordDetailInfo, which carries lists of
     * sentences.
     */
    private String sentence;
    private String sentence_chinese;
    /**
     * The count starts at 0 and changes only through setTimes; this class never increments it
     * itself.
     */
    private int times;
    /**
     * The flag is false by default, so a newly built item is not marked as reading its sentence.
     */
    private boolean isSentencePlay;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getSentence_chinese() {
        return sentence_chinese;
    }

    public void setSentence_chinese(String sentence_chinese) {
        this.sentence_chinese = sentence_chinese;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public boolean isSentencePlay() {
        return isSentencePlay;
    }

    public void setSentencePlay(boolean isSentencePlay) {
        this.isSentencePlay = isSentencePlay;
    }
}
