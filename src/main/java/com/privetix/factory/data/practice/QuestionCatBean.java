/*
 * One category as an id and a display name; the id is a string, so compare it with equals.
 */
package com.privetix.factory.data.practice;

/**
 * 题目分类（季节）
 */
public class QuestionCatBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
