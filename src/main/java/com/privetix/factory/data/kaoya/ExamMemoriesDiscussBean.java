/*
 * Represents one comment that can hold replies of its own type, forming a tree. Replies appear in
 * two lists, son and sonData, beside a separate sonCount, and nothing here keeps the three in
 * step. The comment's own id and uid are ints, while pid and contentId are Strings.
 */
package com.privetix.factory.data.kaoya;

import java.util.List;

/**
 * 评论：pid 上级评论id，contentId 评论的内容id，type 内容类型，uid 评论人，liked 点赞数，islike 1 为已点赞，createTime 秒级时间戳，son/sonData 回复，sonCount 回复数
 */
public class ExamMemoriesDiscussBean {
    private int id;
    /**
     * The parent id is text while id is an int, so matching a reply to its parent needs a
     * conversion such as String.valueOf(id).
     */
    private String pid;
    private String contentId;
    private String type;
    private int uid;
    private String nickname;
    private String userName;
    private String image;
    private String comment;
    private int liked;
    private int islike;
    /**
     * A long of seconds; multiply by 1000L before passing it to millisecond APIs, so 60 becomes
     * 60000.
     */
    private long createTime;
    /**
     * Self-referential, so replies can nest, and recursive walks must stop on null lists.
     */
    private List<ExamMemoriesDiscussBean> son;
    private List<ExamMemoriesDiscussBean> sonData;
    /**
     * Stored apart from the lists, so it can differ from either list's size.
     */
    private int sonCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<ExamMemoriesDiscussBean> getSon() {
        return son;
    }

    public void setSon(List<ExamMemoriesDiscussBean> son) {
        this.son = son;
    }

    public List<ExamMemoriesDiscussBean> getSonData() {
        return sonData;
    }

    public void setSonData(List<ExamMemoriesDiscussBean> sonData) {
        this.sonData = sonData;
    }

    public int getSonCount() {
        return sonCount;
    }

    public void setSonCount(int sonCount) {
        this.sonCount = sonCount;
    }
}
