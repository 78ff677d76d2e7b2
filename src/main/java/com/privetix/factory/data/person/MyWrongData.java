/*
 * Wraps one page of WrongBean items; data stays null until set, so check it before looping.
 */
package com.privetix.factory.data.person;

import java.util.List;

/**
 * 我的错题、笔记、收藏（分页）
 */
public class MyWrongData {
    private List<WrongBean> data;

    public List<WrongBean> getData() {
        return data;
    }

    public void setData(List<WrongBean> data) {
        this.data = data;
    }
}
