/*
 * Holds the play details of one recorded lesson as text fields with plain getters and setters: its
 * name, its play address, its chat log as a JSON array of VideoChatData entries, its replay record
 * id and its play log id. Every field stays null until its setter runs.
 */
package com.privetix.lgwvideo.data;

/**
 * Play address of a recorded lesson, as api/play/pc-video returns it.
 */
public class VideoPathData {
    //视频名称
    private String name;
    //播放地址
    private String video;
    //聊天记录（JSON 数组）
    private String chat;
    //回放记录id
    private String recordId;
    //播放日志id
    private String playLogId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getPlayLogId() {
        return playLogId;
    }

    public void setPlayLogId(String playLogId) {
        this.playLogId = playLogId;
    }
}
