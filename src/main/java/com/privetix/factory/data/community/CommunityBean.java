/*
 * Holds one community article with every field kept as a String, including the creation time and
 * the view count, so any numeric use needs parsing by the caller.
 */
package com.privetix.factory.data.community;

/**
 * 圈子文章：alternatives 文章内容（html），catName 分类名，viewCount 阅读数
 */
public class CommunityBean {
    private String id;
    private String title;
    private String catName;
    /**
     * Kept as raw text, and no format is enforced here.
     */
    private String createTime;
    /**
     * A String rather than a number, so parsing it, for example with Integer.parseInt, fails on
     * null or non-numeric text.
     */
    private String viewCount;
    private String alternatives;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(String alternatives) {
        this.alternatives = alternatives;
    }
}
