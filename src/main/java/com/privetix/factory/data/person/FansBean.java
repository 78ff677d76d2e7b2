/*
 * One person in a follow or fan list: two user ids, a nickname, an image, and the mutual-follow
 * flag.
 */
package com.privetix.factory.data.person;

import com.google.gson.annotations.SerializedName;

/**
 * 关注/粉丝：userId 粉丝的id，followUser 关注的人的id，boolean 为是否已互相关注
 */
public class FansBean {
    private String userId;
    private String followUser;
    private String nickname;
    private String image;
    /**
     * The reply key is the Java keyword boolean, which cannot be a field name, so SerializedName
     * maps that key onto isBooleanX.
     */
    @SerializedName("boolean")
    private boolean isBooleanX;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFollowUser() {
        return followUser;
    }

    public void setFollowUser(String followUser) {
        this.followUser = followUser;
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

    /**
     * Returns the value read from the boolean key; it is false when the key is missing, since that
     * is the field default.
     */
    public boolean isBooleanX() {
        return isBooleanX;
    }

    public void setBooleanX(boolean isBooleanX) {
        this.isBooleanX = isBooleanX;
    }
}
