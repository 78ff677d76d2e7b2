/*
 * Plain holder for the group-sharing message: it has only fields with their getters and setters,
 * and no logic of its own.
 */
package com.privetix.tencentlive.data;

import java.util.List;

/**
 * The IM payload that shares the groups of the room (type -2, status 0).
 */
public class JoinGroupData {
    private int type;
    private int status;
    private String roomId;
    private String text;
    /**
     * Each entry reuses GroupData, the type the join result uses for its group list, so every
     * entry pairs one student's uid with a groupNumber.
     */
    private List<GroupData> groupArry;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<GroupData> getGroupArry() {
        return groupArry;
    }

    public void setGroupArry(List<GroupData> groupArry) {
        this.groupArry = groupArry;
    }
}
