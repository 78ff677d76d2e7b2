/*
 * Holds the same code and teacher list as ExCellentResult, but data here is a single
 * ExcellentClassBean rather than a list. Every accessor simply reads or writes its field.
 */
package com.privetix.factory.data.course;

import java.util.List;

public class ExcellentDetailResult {
    @Override
    public String toString() {
        return "ExcellentDetailResult{" +
                "code=" + code +
                ", data=" + data +
                ", teacher=" + teacher +
                '}';
    }

    private int code;
    private ExcellentClassBean data;
    private List<CourseTeacher> teacher;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null until setData is called, as no default is assigned.
     */
    public ExcellentClassBean getData() {
        return data;
    }

    public void setData(ExcellentClassBean data) {
        this.data = data;
    }

    public List<CourseTeacher> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<CourseTeacher> teacher) {
        this.teacher = teacher;
    }


}
