/*
 * One saved study material in the user's collection, with its subject, like and download counts
 * and the current user's like and collect flags.
 */
package com.privetix.factory.data;

/**
 * 我收藏的资料：subject 科目（1 听力 2 阅读 3 口语 4 写作），islike 1 为已点赞，liked 点赞数，down 下载数，isCollect 1 为已收藏
 */
public class CollectData {
    private String id;
    private String title;
    private String describe;
    private String image;
    /**
     * A numeric code held as a String, so checks compare with "1" to "4" rather than ints.
     */
    private String subject;
    /**
     * islike and isCollect are int flags where 1 means set; the default 0 means not set.
     */
    private int islike;
    /**
     * liked and down are counts kept as Strings, so adding to them after a like or download needs
     * parsing first.
     */
    private String liked;
    private String down;
    private int isCollect;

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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public String getDown() {
        return down;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
