/*
 * Holds exam preparation details and converts an identity number to its label and back. Most
 * fields are strings kept as sent; position and isIeltsTest are ints. Both static helpers read
 * GRADE_JOBS, where the index plus one is the identity number, so each valid label and its number
 * convert back to each other.
 */
package com.privetix.factory.data.person;

/**
 * 备考信息：position 身份编号，grade 年级，isIeltsTest 1 为考过雅思，lastScore 上次成绩，target 目标分数，planTestTime 计划考试时间，abroadTime/abroadCountry 出国时间与国家
 */
public class UserScoreInfo {
    private int position;
    private String grade;
    private int isIeltsTest;
    private String lastScore;
    private String target;
    private String planTestTime;
    private String abroadTime;
    private String abroadCountry;
    private String history;
    private String status;
    private String testTime;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getIsIeltsTest() {
        return isIeltsTest;
    }

    public void setIsIeltsTest(int isIeltsTest) {
        this.isIeltsTest = isIeltsTest;
    }

    public String getLastScore() {
        return lastScore;
    }

    public void setLastScore(String lastScore) {
        this.lastScore = lastScore;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getPlanTestTime() {
        return planTestTime;
    }

    public void setPlanTestTime(String planTestTime) {
        this.planTestTime = planTestTime;
    }

    public String getAbroadTime() {
        return abroadTime;
    }

    public void setAbroadTime(String abroadTime) {
        this.abroadTime = abroadTime;
    }

    public String getAbroadCountry() {
        return abroadCountry;
    }

    public void setAbroadCountry(String abroadCountry) {
        this.abroadCountry = abroadCountry;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    /**
     * Order fixes meaning: number n maps to element n-1, so inserting or reordering labels changes
     * what stored numbers mean.
     */
    private static final String[] GRADE_JOBS = {"博士生", "研究生", "大学生", "高中生", "初中生", "上班族", "我是家长"};

    /**
     * 身份编号（1 开始，7 为家长）转为身份文字，没有对应时为 ""
     */
    public static String gradeJobIntToString(int position) {
        // Rejects 0, negatives and numbers past the table; with seven labels, 8 returns an empty
        // string instead of throwing.
        if (position < 1 || position > GRADE_JOBS.length) {
            return "";
        }
        // Shifts to a zero-based index: position 3 reads element 2, 大学生.
        return GRADE_JOBS[position - 1];
    }

    /**
     * 身份文字转为身份编号（1 开始），没有对应时为 0
     */
    public static int gradeJobStringToInt(String gradeJob) {
        // Linear search; equals is called on the table entry, so a null argument matches nothing
        // and yields 0 instead of a NullPointerException.
        for (int i = 0; i < GRADE_JOBS.length; i++) {
            if (GRADE_JOBS[i].equals(gradeJob)) {
                return i + 1;
            }
        }
        // 0 is outside the 1-based range, so passing it back to gradeJobIntToString gives an empty
        // string.
        return 0;
    }
}
