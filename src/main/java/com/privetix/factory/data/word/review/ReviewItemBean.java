/*
 * One option of a review multiple-choice question, holding a word id, its Chinese and English
 * text, and three flags.
 */
package com.privetix.factory.data.word.review;

/**
 * 复习选择题的选项：isRight 是否正确答案，isChoosed 本题是否已作答，userChoose 是否是用户选的项
 */
public class ReviewItemBean {
    private int wordId;
    private String chinese;
    private String english;
    private boolean isRight;
    /**
     * The three flags work together: isChoosed marks the question as answered, isRight marks the
     * correct option, and userChoose marks the one the user picked. Together they tell whether an
     * option is right, was wrongly picked, or was left untouched.
     */
    private boolean isChoosed;
    private boolean userChoose;

    public int getWordId() {
        return wordId;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean isRight) {
        this.isRight = isRight;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }

    public boolean isUserChoose() {
        return userChoose;
    }

    /**
     * This reads the same field as isUserChoose, so either getter name returns userChoose.
     */
    public boolean getUserChoose() {
        return userChoose;
    }

    public void setUserChoose(boolean userChoose) {
        this.userChoose = userChoose;
    }
}
