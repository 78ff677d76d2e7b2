/*
 * Carries one review day as the createDay string, read and written through a single getter and
 * setter.
 */
package com.privetix.factory.data.word;

/**
 * 复习的一天：createDay 日期
 */
public class DaysBean {
    private String createDay;

    public String getCreateDay() {
        return createDay;
    }

    public void setCreateDay(String createDay) {
        this.createDay = createDay;
    }
}
