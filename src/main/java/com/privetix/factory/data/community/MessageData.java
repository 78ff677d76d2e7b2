/*
 * Describes one notification: its kind, its time, who sent it and the content it points at. The
 * outer class keeps kind and time as Strings. It hands sender details to UserDataBean and the
 * target item to ContentBean, which are static nested classes and can be created without an outer
 * instance. No field is validated, so any of them may be null or hold an unexpected code.
 */
package com.privetix.factory.data.community;

/**
 * 卡芽消息：cate 1 点赞 2 评论 3 回复 4 关注，userData 发消息的人，content 相关的内容
 */
public class MessageData {
    /**
     * Compared as text: the int 2 and the String "2" are never equal under equals, and calling
     * equals on a null cate throws.
     */
    private String cate;
    private String createTime;
    private UserDataBean userData;
    private ContentBean content;

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    public void setUserData(UserDataBean userData) {
        this.userData = userData;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Sender profile of id, display nickname and image, all Strings that stay null until set.
     */
    public static class UserDataBean {
        private String id;
        private String nickname;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * type 内容类型（3 笔记 4 考试回忆 5 资料），subject 科目，disappear "1" 为已删除，isFollow 1 为已关注
     */
    public static class ContentBean {
        private String contentId;
        /**
         * Type codes are text, so a switch over them needs String case labels.
         */
        private String type;
        private String subject;
        private String content;
        private String comment;
        /**
         * An int, unlike the other flags in this class, so it reads as 0 rather than null when
         * unset.
         */
        private int isFollow;
        /**
         * Unlike isFollow, this flag is text, so it stays null rather than zero when unset.
         */
        private String disappear;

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

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getDisappear() {
            return disappear;
        }

        public void setDisappear(String disappear) {
            this.disappear = disappear;
        }
    }
}
