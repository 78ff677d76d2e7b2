/*
 * Base for the course types in this package; CampDetailBean, ExcellentClassBean and
 * TranCampCourseBean extend it with their own fields.
 */
package com.privetix.factory.data.course;

/**
 * 课程的公共字段：count 报名人数，duration 开课时间（时间戳，没有时为 "/"）
 */
public class BaseCourseBean {
    /**
     * Protected, so subclasses can read these fields directly as well as through the getters.
     */
    protected String id;
    protected String title;
    protected String name;
    protected String image;
    protected String count;
    /**
     * Text that holds either a timestamp or the literal "/", so numeric parsing must handle the
     * slash first.
     */
    protected String duration;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
