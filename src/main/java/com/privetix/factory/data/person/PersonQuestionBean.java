/*
 * Holds a user's question-bank progress: today's completion ratio and answer count, and the
 * overall completed count and ratio. Both ratios are kept as strings, so any arithmetic or
 * comparison needs a parse first, while the counts are ints that default to 0.
 */
package com.privetix.factory.data.person;

/**
 * 每日一题：题库完成情况,题库完成百分比
 */
public class PersonQuestionBean {
    @Override
    public String toString() {
        // Quotes the two ratio strings and prints the counts bare; the sample below would give
        // todayRatio='20.0', todayTotal=1, total=777, totalRatio='0.1'.
        return "PersonQuestionBean{" +
                "todayRatio='" + todayRatio + '\'' +
                ", todayTotal=" + todayTotal +
                ", total=" + total +
                ", totalRatio='" + totalRatio + '\'' +
                '}';
    }

    /**
     * todayRatio : 20.0
     * todayTotal : 1
     * total : 777
     * totalRatio : 0.1
     */


    /**
     * todayRatio：当日完成百分比
     * todayTotal：今日答题总数
     * total：题库完成总数
     * totalRatio：总完成百分比
     */
    private String todayRatio;
    private int todayTotal;
    private int total;
    private String totalRatio;

    public String getTodayRatio() {
        return todayRatio;
    }

    public void setTodayRatio(String todayRatio) {
        this.todayRatio = todayRatio;
    }

    public int getTodayTotal() {
        return todayTotal;
    }

    public void setTodayTotal(int todayTotal) {
        this.todayTotal = todayTotal;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTotalRatio() {
        return totalRatio;
    }

    public void setTotalRatio(String totalRatio) {
        this.totalRatio = totalRatio;
    }
}
