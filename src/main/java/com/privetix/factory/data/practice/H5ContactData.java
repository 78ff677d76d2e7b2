/*
 * Carries one answer result back to the web question page: question id, the user's answer, the
 * correct answer and two int flags. right and isRight are separate fields, and setting one leaves
 * the other at 0, so both must be set if the page may read either key.
 */
package com.privetix.factory.data.practice;

/**
 * 交给 H5 题目页回填的答案：id 题目id，answer 用户答案，trueAnswer 正确答案，right/isRight 1 为答对
 */
public class H5ContactData {
    private String id;
    private String answer;
    private String trueAnswer;
    private int right;
    private int isRight;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getTrueAnswer() {
        return trueAnswer;
    }

    public void setTrueAnswer(String trueAnswer) {
        this.trueAnswer = trueAnswer;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }
}
