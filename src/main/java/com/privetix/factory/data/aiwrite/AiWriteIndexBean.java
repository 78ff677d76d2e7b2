/*
 * Holds one writing prompt as an id, a title, body text and an integer count. The four-argument
 * constructor sets all of them together, and the setters can change them afterwards.
 */
package com.privetix.factory.data.aiwrite;

/**
 * AI 写作题目
 */
public class AiWriteIndexBean {
    private int id;
    private String title;
    private String content;
    private int count;

    /**
     * Declaring this constructor removes the implicit no-argument one, so new code must supply all
     * four values; title and content are stored as given, including null.
     */
    public AiWriteIndexBean(int id, String title, String content, int count) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
