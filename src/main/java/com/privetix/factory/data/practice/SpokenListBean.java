/*
 * Holds a speaking or writing list reply. data is a list of groups, each a list of rows, so
 * building one flat list means adding a title row for each group. category lists the season tabs.
 */
package com.privetix.factory.data.practice;

import java.util.List;

/**
 * 口语、写作题目列表，按组（每组一个标题）
 */
public class SpokenListBean {
    private int code;
    private List<QuestionCatBean> category;
    private List<List<PracticeListBean>> data;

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

    public List<List<PracticeListBean>> getData() {
        return data;
    }

    public void setData(List<List<PracticeListBean>> data) {
        this.data = data;
    }
}
