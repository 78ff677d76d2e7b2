/*
 * Describes the word pack being learnt. It holds the pack name and several counts: total, learnt,
 * new, due for review and not started, plus how often and by how many users the pack was recited.
 * It also holds the nested WordReciteInfo progress. WordReciteInfo picks the current stage with
 * its type code and carries three lists: words to learn and words to review, both as WordStatus
 * id-and-hit pairs, and the WordInfoBean entries of the current group. The outer class is not
 * Serializable, while both nested types are, so only a WordReciteInfo on its own can be passed on
 * as Serializable.
 */
package com.privetix.factory.data.word;

import java.io.Serializable;
import java.util.List;

/**
 * 当前词包：wordsNum 单词数，userRecite 已背数，newNum 新词数，reviewNum 待复习数，notNum 未学数，times 背过的次数，reciteUserNum 背过的人数；categoryId 与 wordReciteInfo 由界面附上
 */
public class PackInfoBean {
    /**
     * No constructor sets any field, so categoryId stays null until setCategoryId is called from
     * outside.
     */
    private String categoryId;
    private String name;
    /**
     * The total word count is text, unlike the int counts around it, so it must be parsed before
     * it is compared with or added to userRecite.
     */
    private String wordsNum;
    private int userRecite;
    private int newNum;
    /**
     * The review count is also text, while newNum and notNum are ints, so the counts are read in
     * two different ways.
     */
    private String reviewNum;
    private int notNum;
    private int times;
    private int reciteUserNum;
    /**
     * It is not filled together with the pack counts; it is attached through setWordReciteInfo and
     * is null until then.
     */
    private WordReciteInfo wordReciteInfo;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWordsNum() {
        return wordsNum;
    }

    public void setWordsNum(String wordsNum) {
        this.wordsNum = wordsNum;
    }

    public int getUserRecite() {
        return userRecite;
    }

    public void setUserRecite(int userRecite) {
        this.userRecite = userRecite;
    }

    public int getNewNum() {
        return newNum;
    }

    public void setNewNum(int newNum) {
        this.newNum = newNum;
    }

    public String getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(String reviewNum) {
        this.reviewNum = reviewNum;
    }

    public int getNotNum() {
        return notNum;
    }

    public void setNotNum(int notNum) {
        this.notNum = notNum;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getReciteUserNum() {
        return reciteUserNum;
    }

    public void setReciteUserNum(int reciteUserNum) {
        this.reciteUserNum = reciteUserNum;
    }

    public WordReciteInfo getWordReciteInfo() {
        return wordReciteInfo;
    }

    public void setWordReciteInfo(WordReciteInfo wordReciteInfo) {
        this.wordReciteInfo = wordReciteInfo;
    }

    /**
     * 背词进度：type 0 未开始，1 可选背词或复习，2 背词，3 复习，4 今日任务已完成，5 词包已背完；recite 要背的词，review 要复习的词，list 本组的单词
     */
    public static class WordReciteInfo implements Serializable {
        private int type;
        /**
         * userRecite and wordsNum are Strings here, while the outer class keeps userRecite as an
         * int, so the two copies of the learnt count are not read the same way.
         */
        private String userRecite;
        private String wordsNum;
        /**
         * WordStatus.wordsId is an int, while WordInfoBean in list keeps its wordsId as a String,
         * so relating a recite or review entry to a list entry needs a conversion.
         */
        private List<WordStatus> recite;
        private List<WordStatus> review;
        private List<WordInfoBean> list;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserRecite() {
            return userRecite;
        }

        public void setUserRecite(String userRecite) {
            this.userRecite = userRecite;
        }

        public String getWordsNum() {
            return wordsNum;
        }

        public void setWordsNum(String wordsNum) {
            this.wordsNum = wordsNum;
        }

        public List<WordStatus> getRecite() {
            return recite;
        }

        public void setRecite(List<WordStatus> recite) {
            this.recite = recite;
        }

        public List<WordStatus> getReview() {
            return review;
        }

        public void setReview(List<WordStatus> review) {
            this.review = review;
        }

        public List<WordInfoBean> getList() {
            return list;
        }

        public void setList(List<WordInfoBean> list) {
            this.list = list;
        }

        /**
         * 单词的状态：hit 为 1 时不用复习
         */
        public static class WordStatus implements Serializable {
            private int wordsId;
            /**
             * An unset hit keeps Java's default of 0, which is not the value 1 that marks a word
             * as needing no review.
             */
            private int hit;

            public int getWordsId() {
                return wordsId;
            }

            public void setWordsId(int wordsId) {
                this.wordsId = wordsId;
            }

            public int getHit() {
                return hit;
            }

            public void setHit(int hit) {
                this.hit = hit;
            }
        }
    }
}
