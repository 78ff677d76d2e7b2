/*
 * Holds a training camp response: an integer code, two lists of TranCampCourseBean kept under gmat
 * and smart, and a list of WechatBean, each with a plain getter and setter.
 */
package com.privetix.factory.data.course;

import com.privetix.factory.data.WechatBean;

import java.util.List;

public class TranCampResult {
    private int code;

    public List<WechatBean> getWx() {
        return wx;
    }

    public void setWx(List<WechatBean> wx) {
        this.wx = wx;
    }

    private List<WechatBean> wx;

    @Override
    public String toString() {
        return "TranCampResult{" +
                "code=" + code +
                ", gmat=" + gmat +
                ", smart=" + smart +
                ", wx=" + wx +
                '}';
    }

    /**
     * gmat and smart are independent lists of the same bean type; neither is checked or defaulted,
     * so either may be null.
     */
    private List<TranCampCourseBean> gmat;
    private List<TranCampCourseBean> smart;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<TranCampCourseBean> getGmat() {
        return gmat;
    }

    public void setGmat(List<TranCampCourseBean> gmat) {
        this.gmat = gmat;
    }

    public List<TranCampCourseBean> getSmart() {
        return smart;
    }

    public void setSmart(List<TranCampCourseBean> smart) {
        this.smart = smart;
    }
}
