/*
 * Holds a public course detail response: an integer code, a single PublicCourseBean under
 * pubClass, and lists of CourseTeacher and WechatBean, each reached by a plain getter and setter.
 */
package com.privetix.factory.data.course;

import com.privetix.factory.data.WechatBean;

import java.util.List;

public class PublicDetailResult {
    private int code;
    /**
     * Here pubClass is one bean, whereas PublicCourseResult keeps a list under the same name.
     */
    private PublicCourseBean pubClass;
    private List<CourseTeacher> teacher;
    private List<WechatBean> wx;

    public List<WechatBean> getWx() {
        return wx;
    }

    public void setWx(List<WechatBean> wx) {
        this.wx = wx;
    }

    @Override
    public String toString() {
        // The nested bean prints through PublicCourseBean.toString, so the dump includes its
        // quoted fields.
        return "PublicDetailResult{" +
                "code=" + code +
                ", pubClass=" + pubClass +
                ", teacher=" + teacher +
                ", wx=" + wx +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PublicCourseBean getPubClass() {
        return pubClass;
    }

    public void setPubClass(PublicCourseBean pubClass) {
        this.pubClass = pubClass;
    }

    public List<CourseTeacher> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<CourseTeacher> teacher) {
        this.teacher = teacher;
    }
}
