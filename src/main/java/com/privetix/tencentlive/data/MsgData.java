package com.privetix.tencentlive.data;

/**
 * One chat row as the chat list shows it: teacher "1" marks a teacher's message; time in ms.
 */
public class MsgData {
    private String nickName;
    private String text;
    private long time;
    private String teacher;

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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }
}
