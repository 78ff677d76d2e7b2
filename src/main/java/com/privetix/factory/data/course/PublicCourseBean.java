/*
 * Public course entry that adds price, grade, display and category fields to BaseCourseBean, all
 * kept as Strings and exposed through plain getter and setter pairs. toString also prints duration
 * and count, which this class reads from its superclass, so a debug dump covers both levels.
 */
package com.privetix.factory.data.course;

public class PublicCourseBean extends BaseCourseBean {

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, so an unset field shows as 'null' and an empty
        // one as ''.
        return "PublicCourseBean{" +
                "sort='" + sort + '\'' +
                ", show='" + show + '\'' +
                ", A='" + A + '\'' +
                ", description='" + description + '\'' +
                ", duration='" + duration + '\'' +
                ", grade='" + grade + '\'' +
                ", price='" + price + '\'' +
                ", questionCate='" + questionCate + '\'' +
                ", giveup='" + giveup + '\'' +
                ", count='" + count + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                '}';
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Prices are Strings, so comparing or summing them needs parsing first; as text, "100" sorts
     * before "99".
     */
    private String originalPrice;
    private String sort;
    private String show;
    // field name matches the server's JSON key
    private String A;
    private String description;
    private String grade;
    private String price;
    private String questionCate;
    private String giveup;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getA() {
        return A;
    }

    /**
     * The parameter is a lowercase a, so the plain assignment reaches the field A without needing
     * this.
     */
    public void setA(String a) {
        A = a;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuestionCate() {
        return questionCate;
    }

    public void setQuestionCate(String questionCate) {
        this.questionCate = questionCate;
    }

    public String getGiveup() {
        return giveup;
    }

    public void setGiveup(String giveup) {
        this.giveup = giveup;
    }
}
