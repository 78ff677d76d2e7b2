/*
 * Reward count left for a new user.
 */
package com.privetix.factory.data;

/**
 * 新用户奖励：remaindNum 剩余次数
 */
public class NewUserRewardData {
    /**
     * Defaults to 0 when not set.
     */
    private int remaindNum;

    public int getRemaindNum() {
        return remaindNum;
    }

    public void setRemaindNum(int remaindNum) {
        this.remaindNum = remaindNum;
    }
}
