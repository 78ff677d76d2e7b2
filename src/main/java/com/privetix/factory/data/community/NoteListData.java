/*
 * Holds one note for a list row or the head of its detail page. Author fields, text, images and
 * counters sit side by side, and topics are a nested TopicBean list that NoteDetailBean also
 * reuses. The flags mix types: isPublic is text while islike and isFollow are ints, so each one is
 * checked in its own way.
 */
package com.privetix.factory.data.community;

import java.util.List;

/**
 * 笔记：image 为图片路径的 json 数组，isPublic "1" 为公开，markDay 打卡天数，islike 1 为已点赞，isFollow 1 为已关注作者，createTime 秒级时间戳
 */
public class NoteListData {
    private String id;
    private String userId;
    private String nickname;
    private String userImage;
    private String content;
    /**
     * One String holding a JSON array, so it must be parsed into individual paths before display;
     * an empty array yields no images.
     */
    private String image;
    private String time;
    /**
     * Seconds, not milliseconds, so multiply by 1000 before using millisecond APIs; for example,
     * 60 becomes 60000 ms.
     */
    private String createTime;
    /**
     * Text flag compared with the String "1", and it can be null when unset.
     */
    private String isPublic;
    /**
     * An int, so an unset value reads as 0 days.
     */
    private int markDay;
    private String shared;
    /**
     * Kept as text like liked below, so arithmetic needs parsing first and fails on null.
     */
    private String viewCount;
    private String liked;
    /**
     * Unlike the textual liked count, this is an int flag that defaults to 0.
     */
    private int islike;
    private int isFollow;
    /**
     * An int, so it can be incremented directly, unlike the textual counts above.
     */
    private int discussCount;
    private List<TopicBean> topic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public int getMarkDay() {
        return markDay;
    }

    public void setMarkDay(int markDay) {
        this.markDay = markDay;
    }

    public String getShared() {
        return shared;
    }

    public void setShared(String shared) {
        this.shared = shared;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public List<TopicBean> getTopic() {
        return topic;
    }

    public void setTopic(List<TopicBean> topic) {
        this.topic = topic;
    }

    /**
     * 笔记的话题
     */
    public static class TopicBean {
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
}
