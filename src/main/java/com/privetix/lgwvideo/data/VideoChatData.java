package com.privetix.lgwvideo.data;

/**
 * One chat message recorded with a lesson (the "chat" JSON array of VideoPathData): nickname may be
 * "prefix__name"; createTime is a timestamp in ms, as text.
 */
public class VideoChatData {
    private String nickname;
    private String content;
    private String createTime;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
