/*
 * Holds a public course list response: an integer code and status, a contentId String, two lists
 * of PublicCourseBean under data and pubClass, and a list of WechatBean. Each field has its own
 * getter and setter, and nothing links the two course lists or fills one from the other.
 */
package com.privetix.factory.data.course;

import com.privetix.factory.data.WechatBean;

import java.util.List;

public class PublicCourseResult {

    @Override
    public String toString() {
        return "PublicCourseResult{" +
                "code=" + code +
                ", contentId='" + contentId + '\'' +
                ", data=" + data +
                ", pubClass=" + pubClass +
                ", wx=" + wx +
                ", status=" + status +
                '}';
    }

    private int code;
    private String contentId;
    /**
     * data and pubClass share an element type but are separate fields, so either can be null while
     * the other is set.
     */
    private List<PublicCourseBean> data;
    private List<PublicCourseBean> pubClass;
    private List<WechatBean> wx;
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<WechatBean> getWx() {
        return wx;
    }

    public void setWx(List<WechatBean> wx) {
        this.wx = wx;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<PublicCourseBean> getData() {
        return data;
    }

    public void setData(List<PublicCourseBean> data) {
        this.data = data;
    }

    public List<PublicCourseBean> getPubClass() {
        return pubClass;
    }

    public void setPubClass(List<PublicCourseBean> pubClass) {
        this.pubClass = pubClass;
    }
}
