/*
 * Holds one entry of the study home screen. The constructor sets its icon resource id, title and
 * int type together, and each of them can be changed later through its setter.
 */
package com.privetix.factory.data.study;

/**
 * 学习首页的功能入口：icon 图标，title 名称，type 入口类型
 */
public class StudyItemBean {
    private int icon;
    private String title;
    private int type;

    public StudyItemBean(int icon, String title, int type) {
        this.icon = icon;
        this.title = title;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
