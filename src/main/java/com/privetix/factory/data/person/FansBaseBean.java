package com.privetix.factory.data.person;

import java.util.List;

/**
 * 关注/粉丝列表（分页）
 */
public class FansBaseBean {
    private List<FansBean> data;

    public List<FansBean> getData() {
        return data;
    }

    public void setData(List<FansBean> data) {
        this.data = data;
    }
}
