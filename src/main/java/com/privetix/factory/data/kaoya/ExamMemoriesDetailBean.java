/*
 * Holds one exam-memory post: author, title, times, like count, per-subject entries as
 * ExamMemoriesModel and comments as ExamMemoriesDiscussBean. The writing-related fields are plain
 * Strings that stay null for posts that don't carry them. Times are text here, while the comment
 * bean stores its createTime as a long, so the two types need different handling.
 */
package com.privetix.factory.data.kaoya;

import com.privetix.found.bean.ExamMemoriesModel;
import java.util.List;

/**
 * 考试回忆详情：memoryTime 考试时间、createTime 发布时间（秒级时间戳），list 各科回忆，discuss 评论；写作回忆另有 part1 题目、article 范文、userArticle 用户的作文
 */
public class ExamMemoriesDetailBean {
    private String id;
    private String uid;
    private String username;
    private String image;
    private String title;
    /**
     * Seconds as text: parse it, then multiply by 1000 for millisecond APIs; for example, "60"
     * becomes 60000.
     */
    private String memoryTime;
    private String createTime;
    /**
     * The like count is text here, whereas the comment bean uses an int.
     */
    private String liked;
    private List<ExamMemoriesModel> list;
    private List<ExamMemoriesDiscussBean> discuss;
    /**
     * Null when absent, so display code should check it before use.
     */
    private String article;
    private String part1;
    /**
     * Kept apart from article, so the model essay and the user's own text never share a field.
     */
    private String userArticle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMemoryTime() {
        return memoryTime;
    }

    public void setMemoryTime(String memoryTime) {
        this.memoryTime = memoryTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public List<ExamMemoriesModel> getList() {
        return list;
    }

    public void setList(List<ExamMemoriesModel> list) {
        this.list = list;
    }

    public List<ExamMemoriesDiscussBean> getDiscuss() {
        return discuss;
    }

    public void setDiscuss(List<ExamMemoriesDiscussBean> discuss) {
        this.discuss = discuss;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getPart1() {
        return part1;
    }

    public void setPart1(String part1) {
        this.part1 = part1;
    }

    public String getUserArticle() {
        return userArticle;
    }

    public void setUserArticle(String userArticle) {
        this.userArticle = userArticle;
    }
}
