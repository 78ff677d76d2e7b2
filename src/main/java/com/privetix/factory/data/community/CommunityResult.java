/*
 * Wraps an article list response together with the customer-service WeChat entries. It reuses
 * CommunityBean for each article and WechatBean for each contact.
 */
package com.privetix.factory.data.community;

import com.privetix.factory.data.WechatBean;
import java.util.List;

/**
 * 圈子文章列表：wx 客服微信
 */
public class CommunityResult {
    private int code;
    private List<CommunityBean> data;
    /**
     * A list, so several contacts can be held at once; it stays null until set.
     */
    private List<WechatBean> wx;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<CommunityBean> getData() {
        return data;
    }

    public void setData(List<CommunityBean> data) {
        this.data = data;
    }

    public List<WechatBean> getWx() {
        return wx;
    }

    public void setWx(List<WechatBean> wx) {
        this.wx = wx;
    }
}
