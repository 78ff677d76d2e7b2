/*
 * One row for a sectioned list adapter. A row is either a header carrying a String or a content
 * row carrying a ClassModel. isHeader() and getItemType() tell the adapter which kind each row is.
 */
package com.privetix.usrcenter.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ClassScheduleData implements SectionEntity {
    private boolean isHeader;
    private int itemType;
    private String header;
    private ClassModel classModel;

    /**
     * Header rows leave classModel null.
     */
    public ClassScheduleData(String header, boolean isHeader, int itemType) {
        this.header = header;
        this.isHeader = isHeader;
        this.itemType = itemType;
    }

    /**
     * Content rows leave header null.
     */
    public ClassScheduleData(ClassModel classModel, boolean isHeader, int itemType) {
        this.classModel = classModel;
        this.isHeader = isHeader;
        this.itemType = itemType;
    }

    /**
     * This boolean overload changes the header flag, not the text; setHeader(String) changes the
     * text.
     */
    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public ClassModel getClassModel() {
        return classModel;
    }

    public void setClassModel(ClassModel classModel) {
        this.classModel = classModel;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
