/*
 * Carries the post-class evaluation as plain fields with getters and setters. LiveCommentActivity
 * receives one already built and fills in scoreArr, score, content and contentTeacher itself. It
 * then hands that same object to its listener.
 */
package com.privetix.tencentlive.data;

import java.util.List;

/**
 * The evaluation sent after class: duration the seconds online, score the overall score, scoreArr the\nscore of each item in order, content about the course, contentTeacher about the teacher.
 */
public class LiveEvaluateParam {
    private String commId;
    private int roomId;
    private int uid;
    private long duration;
    /**
     * Set in LiveCommentActivity.commit to the rounded mean of scoreArr: items 8, 9 and 10 give 27
     * / 3 = 9. It is 0 when there are no items.
     */
    private int score;
    /**
     * Follows the order of the rated rows in the list, with the group title rows skipped.
     */
    private List<Integer> scoreArr;
    private String content;
    private String contentTeacher;

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<Integer> getScoreArr() {
        return scoreArr;
    }

    public void setScoreArr(List<Integer> scoreArr) {
        this.scoreArr = scoreArr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentTeacher() {
        return contentTeacher;
    }

    public void setContentTeacher(String contentTeacher) {
        this.contentTeacher = contentTeacher;
    }
}
