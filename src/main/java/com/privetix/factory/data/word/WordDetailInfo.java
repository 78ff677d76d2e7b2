package com.privetix.factory.data.word;

import java.util.List;

/**
 * 单词详情：wordsEnglish 英文释义，select 选择题的选项，otherWords 干扰词，lowSentence 短语，sentence 例句，wordsOpposites/wordsSimple 近义词/反义词，similarWords 形近词，mnemonic 助记
 */
public class WordDetailInfo {
    private int code;
    private WordInfoBean words;
    private String wordsEnglish;
    private WordSelect select;
    private List<String> otherWords;
    private List<LowSentence> lowSentence;
    private List<Sentence> sentence;
    private List<LowSentence> wordsOpposites;
    private List<LowSentence> wordsSimple;
    private List<SimilarWords> similarWords;
    private List<Mnemonic> mnemonic;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public WordInfoBean getWords() {
        return words;
    }

    public void setWords(WordInfoBean words) {
        this.words = words;
    }

    public String getWordsEnglish() {
        return wordsEnglish;
    }

    public void setWordsEnglish(String wordsEnglish) {
        this.wordsEnglish = wordsEnglish;
    }

    public WordSelect getSelect() {
        return select;
    }

    public void setSelect(WordSelect select) {
        this.select = select;
    }

    public List<String> getOtherWords() {
        return otherWords;
    }

    public void setOtherWords(List<String> otherWords) {
        this.otherWords = otherWords;
    }

    public List<LowSentence> getLowSentence() {
        return lowSentence;
    }

    public void setLowSentence(List<LowSentence> lowSentence) {
        this.lowSentence = lowSentence;
    }

    public List<Sentence> getSentence() {
        return sentence;
    }

    public void setSentence(List<Sentence> sentence) {
        this.sentence = sentence;
    }

    public List<LowSentence> getWordsOpposites() {
        return wordsOpposites;
    }

    public void setWordsOpposites(List<LowSentence> wordsOpposites) {
        this.wordsOpposites = wordsOpposites;
    }

    public List<LowSentence> getWordsSimple() {
        return wordsSimple;
    }

    public void setWordsSimple(List<LowSentence> wordsSimple) {
        this.wordsSimple = wordsSimple;
    }

    public List<SimilarWords> getSimilarWords() {
        return similarWords;
    }

    public void setSimilarWords(List<SimilarWords> similarWords) {
        this.similarWords = similarWords;
    }

    public List<Mnemonic> getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(List<Mnemonic> mnemonic) {
        this.mnemonic = mnemonic;
    }

    /**
     * 按词性分组：type 词性，content 该组的例句
     */
    public static class LowSentence {
        private String type;
        private List<Sentence> content;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<Sentence> getContent() {
            return content;
        }

        public void setContent(List<Sentence> content) {
            this.content = content;
        }
    }

    /**
     * 例句：word 高亮的单词
     */
    public static class Sentence {
        private String word;
        private String english;
        private String chinese;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getEnglish() {
            return english;
        }

        public void setEnglish(String english) {
            this.english = english;
        }

        public String getChinese() {
            return chinese;
        }

        public void setChinese(String chinese) {
            this.chinese = chinese;
        }
    }

    /**
     * 形近词
     */
    public static class SimilarWords {
        private String word;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }

    /**
     * 助记
     */
    public static class Mnemonic {
    }
}
