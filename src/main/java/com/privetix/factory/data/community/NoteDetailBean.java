/*
 * Bundles a note detail response. The note itself is a NoteListData. Its comments are a BaseResult
 * wrapping a list of ExamMemoriesDiscussBean, and its topics reuse NoteListData.TopicBean.
 */
package com.privetix.factory.data.community;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.kaoya.ExamMemoriesDiscussBean;
import java.util.List;

/**
 * 笔记详情：data 笔记，discuss 评论（count 为评论总数），topic 话题
 */
public class NoteDetailBean {
    private int code;
    private NoteListData data;
    /**
     * Comments reuse the exam-memory comment type, so note comments and memory comments share one
     * shape.
     */
    private BaseResult<List<ExamMemoriesDiscussBean>> discuss;
    /**
     * Sits beside data, which also carries its own topic list of the same element type.
     */
    private List<NoteListData.TopicBean> topic;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public NoteListData getData() {
        return data;
    }

    public void setData(NoteListData data) {
        this.data = data;
    }

    public BaseResult<List<ExamMemoriesDiscussBean>> getDiscuss() {
        return discuss;
    }

    public void setDiscuss(BaseResult<List<ExamMemoriesDiscussBean>> discuss) {
        this.discuss = discuss;
    }

    public List<NoteListData.TopicBean> getTopic() {
        return topic;
    }

    public void setTopic(List<NoteListData.TopicBean> topic) {
        this.topic = topic;
    }
}
