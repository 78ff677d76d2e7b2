package com.privetix.tencentlive.view.live;

import java.io.Serializable;

/**
 * Who enters which room: userId the account's user name (the IM and TRTC user), uid the account id,
 * studentName the name shown in class, userSig the signature for Tencent's services, type the room's
 * type from join-class; commId and groupNum are filled in once the room is joined.
 */
public class LiveUserInfo implements Serializable {
    private String studentName;
    private String userId;
    private String uid;
    private int roomId;
    private String userSig;
    private int type;
    private String commId;
    private int groupNum;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    @Override
    public String toString() {
        return "LiveUserInfo{studentName='" + studentName + "', userId='" + userId + "', uid='" + uid
                + "', roomId=" + roomId + ", type=" + type + ", commId='" + commId + "', groupNum=" + groupNum + "}";
    }
}
