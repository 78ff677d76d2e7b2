/*
 * Holds the answers from a newer information form: target and last score, planned time, departure
 * time and country, exam status and grade details. Every field is a String, including the
 * yes/no-style ones such as isExam and isExamed, so callers compare text values rather than
 * booleans or numbers.
 */
package com.privetix.factory.data;

public class NewFillInfoBean {
    /**
     * Kept as a String, so any numeric check on the score happens elsewhere.
     */
    private String targetScore;
    private String planTime;
    private String outTime;
    private String outCountry;
    /**
     * isExamed and isExam are two separate fields with their own accessors; changing one does not
     * affect the other.
     */
    private String isExamed ;
    private String lastScore;
    /**
     * A String, like isExamed, not a boolean.
     */
    private String isExam;
    private String gradeJob;
    /**
     * Stored as one string, with no parsing here.
     */
    private String gradeDetail ;

    public String getIsExam() {
        return isExam;
    }

    public void setIsExam(String isExam) {
        this.isExam = isExam;
    }

    public String getGradeJob() {
        return gradeJob;
    }

    public void setGradeJob(String gradeJob) {
        this.gradeJob = gradeJob;
    }

    public String getGradeDetail() {
        return gradeDetail;
    }

    public void setGradeDetail(String gradeDetail) {
        this.gradeDetail = gradeDetail;
    }

    public String getIsExamed () {
        return isExamed ;
    }

    /**
     * Assigns the field directly, with no trimming or validation.
     */
    public void setIsExamed (String isExamed ) {
        this.isExamed  = isExamed ;
    }

    public String getLastScore() {
        return lastScore;
    }

    public void setLastScore(String lastScore) {
        this.lastScore = lastScore;
    }

    public String getTargetScore() {
        return targetScore;
    }

    public void setTargetScore(String targetScore) {
        this.targetScore = targetScore;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getOutCountry() {
        return outCountry;
    }

    public void setOutCountry(String outCountry) {
        this.outCountry = outCountry;
    }
}
