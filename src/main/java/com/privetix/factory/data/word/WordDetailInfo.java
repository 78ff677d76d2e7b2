/*
 * Gathers everything shown for a single word: the base WordInfoBean, an English definition, a
 * multiple-choice WordSelect, distractor words, grouped phrases, example sentences, synonym and
 * antonym groups, look-alike words, memory hints and the previous word. Phrases, synonyms and
 * antonyms share the LowSentence type, which groups Sentence entries under a part-of-speech label,
 * so all three lists have the same shape. The class and every nested type implement Serializable,
 * and the referenced WordInfoBean and WordSelect do too, so the whole tree can be serialized.
 */
package com.privetix.factory.data.word;

import java.io.Serializable;
import java.util.List;

/**
 * 单词详情：wordsEnglish 英文释义，lastWords 背词时上一个单词，select 选择题的选项，otherWords 干扰词，lowSentence 短语，sentence 例句，wordsOpposites/wordsSimple 近义词/反义词，similarWords 形近词，mnemonic 助记
 */
public class WordDetailInfo implements Serializable {
    private int code;
    private WordInfoBean words;
    private String wordsEnglish;
    private WordSelect select;
    /**
     * Distractors are plain strings, while look-alike words come wrapped in SimilarWords objects,
     * each exposing its text through getWord.
     */
    private List<String> otherWords;
    private List<LowSentence> lowSentence;
    private List<Sentence> sentence;
    /**
     * wordsOpposites and wordsSimple reuse LowSentence, so each entry is a labelled group of
     * Sentence items rather than a single word.
     */
    private List<LowSentence> wordsOpposites;
    private List<LowSentence> wordsSimple;
    private List<SimilarWords> similarWords;
    /**
     * This is a list, so one word may carry several hints, each a Mnemonic that holds only its
     * content text.
     */
    private List<Mnemonic> mnemonic;
    /**
     * lastWords is a single object, not a list; it holds only the one word recited before this
     * one.
     */
    private LastWords lastWords;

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

    public LastWords getLastWords() {
        return lastWords;
    }

    public void setLastWords(LastWords lastWords) {
        this.lastWords = lastWords;
    }

    /**
     * 按词性分组：type 词性，content 该组的例句
     */
    public static class LowSentence implements Serializable {
        /**
         * The part-of-speech label is free text, not a code, so it is shown as received.
         */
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
    public static class Sentence implements Serializable {
        /**
         * The term to highlight is kept apart from the english sentence it appears in; chinese is
         * that sentence's translation.
         */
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
    public static class SimilarWords implements Serializable {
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
    public static class Mnemonic implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * 上一个背的单词：type 1 记住了，其他为没记住
     */
    public static class LastWords implements Serializable {
        private String word;
        private String translate;
        /**
         * An unset type stays at Java's default of 0, which falls into the not-remembered case
         * rather than the remembered value 1.
         */
        private int type;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getTranslate() {
            return translate;
        }

        public void setTranslate(String translate) {
            this.translate = translate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
