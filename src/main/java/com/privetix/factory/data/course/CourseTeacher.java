package com.privetix.factory.data.course;

/**
 * 讲师：catName 所教科目
 */
public class CourseTeacher {
    private String name;
    private String catName;
    private String image;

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
}
