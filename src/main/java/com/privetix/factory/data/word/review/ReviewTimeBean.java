/*
 * Holds one createDay value kept as a string, so callers parse it themselves if they need it as a
 * date.
 */
package com.privetix.factory.data.word.review;

public class ReviewTimeBean {


    /**
     * create_day : 20180205
     */


    private String createDay;

    public String getCreateDay() {
        return createDay;
    }

    public void setCreateDay(String createDay) {
        this.createDay = createDay;
    }
}
