/*
 * Outgoing chat payload whose type, nickName, text, teacher and groupNumber share their names with
 * the matching fields of ReceiveMsgData. It holds data only.
 */
package com.privetix.tencentlive.data;

/**
 * The IM payload of a chat message sent by a student (type 0): groupNumber 0 means no group.
 */
public class SendMsgCustomData {
    private int type;
    private String nickName;
    private String text;
    private String teacher;
    /**
     * An int defaulting to 0, so a message never given a group goes out as having no group.
     */
    private int groupNumber;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }
}
