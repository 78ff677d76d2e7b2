/*
 * Holds one section of a memory being written; it is Serializable, so instances can go through
 * Java serialization.
 */
package com.privetix.factory.data.kaoya;

import java.io.Serializable;

/**
 * 考试回忆的一部分：title 标题，content 填写的内容，hint 填写提示，tags 选的标签（逗号分隔）
 */
public class WriteMemoriesSubjectListBean implements Serializable {
    private String title;
    private String content;
    private String hint;
    /**
     * Initialised non-null, and the setter maps null back to the same default, so getTags never
     * returns null.
     */
    private String tags = "";

    /**
     * Tags are not a constructor argument, so they keep their default until setTags runs.
     */
    public WriteMemoriesSubjectListBean(String title, String content, String hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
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

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags == null ? "" : tags;
    }
}
