/*
 * Extends the shared course fields with a premium course's HTML description, start time, prices
 * and buyer count.
 */
package com.privetix.factory.data.course;

/**
 * 精品课：item 课程介绍（html），cnName 开课时间，price 现价，answer 原价，viewCount 购买人数
 */
public class ExcellentClassBean extends BaseCourseBean {
    private String item;
    private String cnName;
    /**
     * The price pair is price then answer, both text, so any discount math needs parsing.
     */
    private String price;
    private String answer;
    /**
     * Buyer count as text; the inherited count is a separate counter.
     */
    private String viewCount;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
