/*
 * Extends the shared course fields with a camp's start time, two prices, a synopsis and lecturer
 * details, all as Strings.
 */
package com.privetix.factory.data.course;

/**
 * 训练营详情：time 开课时间，abroadSchool 现价，oldSchool 原价，synopsis 课程介绍，speaker/description/smallPhoto 讲师及介绍、头像
 */
public class CampDetailBean extends BaseCourseBean {
    /**
     * Separate from the inherited duration, which per the base class also stores a start time.
     */
    private String time;
    /**
     * Both prices are text, so comparing them, for example in a discount check, needs parsing
     * first.
     */
    private String abroadSchool;
    private String oldSchool;
    private String synopsis;
    private String speaker;
    /**
     * Lecturer description, distinct from synopsis, which describes the course.
     */
    private String description;
    /**
     * Lecturer portrait, separate from the inherited course image.
     */
    private String smallPhoto;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAbroadSchool() {
        return abroadSchool;
    }

    public void setAbroadSchool(String abroadSchool) {
        this.abroadSchool = abroadSchool;
    }

    public String getOldSchool() {
        return oldSchool;
    }

    public void setOldSchool(String oldSchool) {
        this.oldSchool = oldSchool;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSmallPhoto() {
        return smallPhoto;
    }

    public void setSmallPhoto(String smallPhoto) {
        this.smallPhoto = smallPhoto;
    }
}
