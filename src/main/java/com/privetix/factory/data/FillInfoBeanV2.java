/*
 * Holds the server's reply to the first information submission: an error code, target and score
 * details, a mode, preparation and test times, a jump flag, a purpose, a level-four flag and a
 * history string. It is a plain getter/setter holder with a toString for logging.
 */
package com.privetix.factory.data;

/**
 * 第一次填写信息进来的接口返回
 */
public class FillInfoBeanV2 {
    private String targetScore;
    /**
     * Primitive int, so it reads 0 whenever it was never set.
     */
    private int errorCode;
    /**
     * An int mode value whose meanings are not defined in this class.
     */
    private int model;
    private int preparationTime;
    /**
     * Held as a long, unlike the other numeric fields, so values beyond the int range fit.
     */
    private long testTime;
    /**
     * An int flag whose meaning callers decide; it defaults to 0.
     */
    private int jump;
    private String testPurpose;
    /**
     * Stored as an int rather than a boolean, so callers compare it with numbers.
     */
    private int isLevelFour;
    /**
     * Kept as one raw string; any structure inside it is not parsed here.
     */
    private String scoreDetail;

    /**
     * Stored as a plain string, with no parsing in this class.
     */
    private String history;


    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public String getTargetScore() {
        return targetScore;
    }

    public void setTargetScore(String targetScore) {
        this.targetScore = targetScore;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getPreparationTime() {
        return preparationTime;
    }

    public void setPreparationTime(int preparationTime) {
        this.preparationTime = preparationTime;
    }

    public long getTestTime() {
        return testTime;
    }

    public void setTestTime(long testTime) {
        this.testTime = testTime;
    }

    public int getJump() {
        return jump;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }

    public String getTestPurpose() {
        return testPurpose;
    }

    public void setTestPurpose(String testPurpose) {
        this.testPurpose = testPurpose;
    }

    public int getIsLevelFour() {
        return isLevelFour;
    }

    public void setIsLevelFour(int isLevelFour) {
        this.isLevelFour = isLevelFour;
    }

    public String getScoreDetail() {
        return scoreDetail;
    }

    public void setScoreDetail(String scoreDetail) {
        this.scoreDetail = scoreDetail;
    }

    @Override
    public String toString() {
        // Lists every field except errorCode, and history is printed without quotes.
        return "FillInfoBeanV2{" +
                "targetScore='" + targetScore + '\'' +
                ", model=" + model +
                ", preparationTime=" + preparationTime +
                ", testTime=" + testTime +
                ", jump=" + jump +
                ", testPurpose='" + testPurpose + '\'' +
                ", isLevelFour=" + isLevelFour +
                ", scoreDetail='" + scoreDetail + '\'' +
                ", history=" + history +
                '}';
    }


}
