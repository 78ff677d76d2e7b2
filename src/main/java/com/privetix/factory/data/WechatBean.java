/*
 * Holds one customer-service WeChat entry as a single mutable string field.
 */
package com.privetix.factory.data;

/**
 * 客服微信：title 为微信号
 */
public class WechatBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
