/*
 * Response describing how to share the app: a result code, a download address, a title and a
 * description.
 */
package com.privetix.factory.data;

/**
 * 分享 APP：android 为下载地址，title 标题，keyword 描述
 */
public class AppShareBean {
    /**
     * Kept next to the share fields; this class attaches no meaning to its values.
     */
    private int code;
    private String android;
    private String title;
    private String keyword;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
