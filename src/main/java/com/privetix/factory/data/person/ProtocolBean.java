/*
 * Pairs a title with its explanation text for one settings row. Both come from the constructor and
 * can be replaced later through setters.
 */
package com.privetix.factory.data.person;

/**
 * 协议与权限设置的一项：title 名称，content 说明
 */
public class ProtocolBean {
    private String title;
    private String content;

    public ProtocolBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
