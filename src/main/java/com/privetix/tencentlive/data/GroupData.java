package com.privetix.tencentlive.data;

/**
 * A student's group in the room: uid the student's account id, groupNumber the group (-1 for every group).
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
