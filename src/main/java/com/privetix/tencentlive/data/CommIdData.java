package com.privetix.tencentlive.data;

import java.util.List;

/**
 * What api/live/add-room-user returns on joining a room: commId the class instance, recordId its
 * log record, signIn 1 when already signed in, group the students' groups, job the class files,
 * playData the teacher's stream for a pushed-stream class (null for a board class).
 */
public class CommIdData {
    private String commId;
    private String recordId;
    private int signIn;
    private List<GroupData> group;
    private List<FileData> job;
    private PlayData playData;

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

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

    public List<FileData> getJob() {
        return job;
    }

    public void setJob(List<FileData> job) {
        this.job = job;
    }

    public PlayData getPlayData() {
        return playData;
    }

    public void setPlayData(PlayData playData) {
        this.playData = playData;
    }

    /**
     * rtmpUrl is the Base64 of the play address followed by length characters of padding.
     */
    public static class PlayData {
        private String rtmpUrl;
        private int length;

        public String getRtmpUrl() {
            return rtmpUrl;
        }

        public void setRtmpUrl(String rtmpUrl) {
            this.rtmpUrl = rtmpUrl;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }
    }
}
