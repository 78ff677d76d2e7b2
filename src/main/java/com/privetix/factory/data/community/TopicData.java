/*
 * Describes one topic. The server-side fields are Strings, and a boolean selection flag defaults
 * to false and changes only through setSelected.
 */
package com.privetix.factory.data.community;

/**
 * 话题：num 笔记数，viewCount 浏览数；isSelected 为发笔记时是否选中
 */
public class TopicData {
    private String id;
    private String name;
    private String num;
    private String viewCount;
    private String createTime;
    /**
     * The getter is isSelected and the setter is setSelected, following JavaBean boolean naming,
     * so bean tools see the property as selected.
     */
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
