package com.privetix.factory.data.live;

/**
 * 直播分组：uid 学员id，groupNumber 所在组号
 */
public class GroupData {
    private String uid;
    private int groupNumber;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }
}
