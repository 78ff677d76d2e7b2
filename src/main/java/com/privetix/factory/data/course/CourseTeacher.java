/*
 * Holds one lecturer profile for display; every field is a String and none is validated.
 */
package com.privetix.factory.data.course;

/**
 * 讲师：catName 所教科目，answer 讲师介绍（HTML）
 */
public class CourseTeacher {
    private String name;
    private String catName;
    private String image;
    /**
     * HTML text, so it needs an HTML-aware view; shown raw, the tags would appear as literal text.
     */
    private String answer;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
