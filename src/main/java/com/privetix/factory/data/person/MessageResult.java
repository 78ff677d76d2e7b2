/*
 * Holds one like notice on a speaking question, with every field kept as a string. question
 * contains HTML, so showing it as plain text would show the tags; part is a string and must be
 * parsed before any numeric use.
 */
package com.privetix.factory.data.person;

/**
 * 口语点赞消息：contentId 题目id，name 题目名，question 题目内容（html），part 第几部分
 */
public class MessageResult {
    private String contentId;
    private String name;
    private String question;
    private String part;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }
}
