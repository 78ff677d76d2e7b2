/*
 * Wraps one page of follow or fan entries with a total; count is kept apart from data, so it can
 * differ from the number of entries in the list.
 */
package com.privetix.factory.data.person;

import java.util.List;

/**
 * 关注/粉丝列表（分页）：count 总人数
 */
public class FansBaseBean {
    private List<FansBean> data;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<FansBean> getData() {
        return data;
    }

    public void setData(List<FansBean> data) {
        this.data = data;
    }
}
