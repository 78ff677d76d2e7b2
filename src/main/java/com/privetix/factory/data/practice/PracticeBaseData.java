/*
 * Holds a reading or listening list reply: category lists the season tabs and data the question
 * rows. Unlike SpokenListBean, data here is one flat list, not groups. Both lists stay null when
 * the reply leaves them out.
 */
package com.privetix.factory.data.practice;

import java.util.List;

/**
 * 阅读、听力题目列表
 */
public class PracticeBaseData {
    private int code;
    private List<QuestionCatBean> category;
    private List<PracticeListBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<QuestionCatBean> getCategory() {
        return category;
    }

    public void setCategory(List<QuestionCatBean> category) {
        this.category = category;
    }

    public List<PracticeListBean> getData() {
        return data;
    }

    public void setData(List<PracticeListBean> data) {
        this.data = data;
    }
}
