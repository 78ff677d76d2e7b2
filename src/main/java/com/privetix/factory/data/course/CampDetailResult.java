/*
 * Holds a camp detail response as four independent fields: an integer code, one CampDetailBean,
 * and lists of CourseTeacher and WechatBean. Each field is read and written through its own getter
 * and setter, with no checks or defaults.
 */
package com.privetix.factory.data.course;

import com.privetix.factory.data.WechatBean;

import java.util.List;

public class CampDetailResult {
    private int code;
    private CampDetailBean data;

    public List<CourseTeacher> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<CourseTeacher> teacher) {
        this.teacher = teacher;
    }

    private List<CourseTeacher> teacher;
    private List<WechatBean> wx;

    @Override
    public String toString() {
        // Unset fields print as null, and each list prints through its own toString.
        return "CampDetailResult{" +
                "code=" + code +
                ", data=" + data +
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

    public CampDetailBean getData() {
        return data;
    }

    public void setData(CampDetailBean data) {
        this.data = data;
    }

    public List<WechatBean> getWx() {
        return wx;
    }

    public void setWx(List<WechatBean> wx) {
        this.wx = wx;
    }
}
