package com.privetix.factory.data.live;

import java.util.List;

/**
 * 进入直播课的记录：signIn 1 为已签到，group 分组
 */
public class CommIdData {
    private int signIn;
    private List<GroupData> group;

    public int getSignIn() {
        return signIn;
    }

    public void setSignIn(int signIn) {
        this.signIn = signIn;
    }

    public List<GroupData> getGroup() {
        return group;
    }

    public void setGroup(List<GroupData> group) {
        this.group = group;
    }
}
