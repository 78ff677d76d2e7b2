/*
 * Sign-in reward record holding only its creation time.
 */
package com.privetix.factory.data;

/**
 * 打卡奖励记录：createTime 为秒级时间戳
 */
public class SignRewardBean {
    /**
     * Stored as a String, so it is parsed to a number before it is formatted as a date.
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
