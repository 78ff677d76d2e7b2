/*
 * Holds a response with an integer code, a list of ExcellentClassBean under data and a list of
 * CourseTeacher, each with a plain getter and setter; toString prints all three.
 */
package com.privetix.factory.data.course;

import java.util.List;

public class ExCellentResult {
    private int code;
    private List<ExcellentClassBean> data;

    @Override
    public String toString() {
        // Lists print through their elements' toString, and a null list prints as null.
        return "ExCellentResult{" +
                "code=" + code +
                ", data=" + data +
                ", teacher=" + teacher +
                '}';
    }

    public List<CourseTeacher> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<CourseTeacher> teacher) {
        this.teacher = teacher;
    }

    private List<CourseTeacher> teacher;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ExcellentClassBean> getData() {
        return data;
    }

    public void setData(List<ExcellentClassBean> data) {
        this.data = data;
    }
}
