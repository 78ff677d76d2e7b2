/*
 * Carries one note response: a code, a title TopicData, and lists of NoteListData entries,
 * TopicData topics and ExamMemoriesDiscussBean discussions. Each getter returns the stored
 * reference and each setter replaces it with no copy or null check, so a list missing from the
 * data stays null and callers must check it before iterating.
 */
package com.privetix.factory.data.community;

import com.privetix.factory.data.kaoya.ExamMemoriesDiscussBean;

import java.util.List;

public class NoteBean {

    private int code;
    private TopicData title;
    private List<NoteListData> data;
    private List<TopicData> topic;
    private List<ExamMemoriesDiscussBean> discuss;

    public List<ExamMemoriesDiscussBean> getDiscuss() {
        return discuss;
    }

    public void setDiscuss(List<ExamMemoriesDiscussBean> discuss) {
        this.discuss = discuss;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public TopicData getTitle() {
        return title;
    }

    public void setTitle(TopicData title) {
        this.title = title;
    }

    public List<NoteListData> getData() {
        return data;
    }

    public void setData(List<NoteListData> data) {
        this.data = data;
    }

    public List<TopicData> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicData> topic) {
        this.topic = topic;
    }
}
