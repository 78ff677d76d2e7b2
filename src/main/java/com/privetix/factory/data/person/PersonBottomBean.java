/*
 * One entry in the personal center grid, filled through the constructor. icon is an int rather
 * than a path or URL, and type is the int used to tell entries apart, even entries with the same
 * title.
 */
package com.privetix.factory.data.person;

/**
 * 个人中心的功能入口：icon 图标，title 名称，type 入口的id
 */
public class PersonBottomBean {
    private int icon;
    private String title;
    private int type;

    public PersonBottomBean(int icon, String title, int type) {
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
