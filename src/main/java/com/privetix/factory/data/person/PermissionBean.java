/*
 * Describes one permission entry for display: a title, a second title, an isAllow flag, and a
 * detail title and text. The only constructor takes all five values, so instances cannot be built
 * empty, but any field can still be changed through its setter. It implements Serializable with a
 * fixed serialVersionUID, so serialized instances keep the same version id across builds while the
 * fields stay compatible.
 */
package com.privetix.factory.data.person;

import java.io.Serializable;

public class PermissionBean implements Serializable {

    @Override
    public String toString() {
        // Lists all five fields for logging, quoting the strings; a null string prints as the text
        // null inside the quotes, e.g. title='null'.
        return "PermissionBean{" +
                "title='" + title + '\'' +
                ", secondTitle='" + secondTitle + '\'' +
                ", isAllow=" + isAllow +
                ", detailTitle='" + detailTitle + '\'' +
                ", detailInfo='" + detailInfo + '\'' +
                '}';
    }

    private static final long serialVersionUID = -107713448270312355L;
    private String title;
    private String secondTitle;
    private boolean isAllow;
    private String detailTitle;
    private String detailInfo;

    public PermissionBean(String title, String secondTitle, boolean isAllow, String detailTitle, String detailInfo) {
        this.title = title;
        this.secondTitle = secondTitle;
        this.isAllow = isAllow;
        this.detailTitle = detailTitle;
        this.detailInfo = detailInfo;
    }


    public String getDetailTitle() {
        return detailTitle;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
    }

    public boolean isAllow() {
        return isAllow;
    }

    public void setAllow(boolean allow) {
        isAllow = allow;
    }
}
