/*
 * Logged-in user's profile: ids, names, contact details, gender, goal, test date and two image
 * fields, plus helpers that derive a display name and a gender label.
 */
package com.privetix.factory.data;

import android.text.TextUtils;

/**
 * 登录用户的信息（Account 加密保存在本地）：gender 1 男 2 女
 */
public class User {
    /**
     * A numeric id, separate from the account, username and phone strings.
     */
    private int uid;
    private String account;
    private String username;
    private String nickname;
    /**
     * Read by both getPassword and getRealPass.
     */
    private String password;
    private String phone;
    private String useremail;
    private int gender;
    /**
     * target and testTime are free-form Strings with no parsing here.
     */
    private String target;
    private String testTime;
    /**
     * image and photo are separate String fields; no method here chooses between them.
     */
    private String image;
    private String photo;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 显示用的名字：有昵称用昵称，否则用用户名
     */
    public String getShowName() {
        return TextUtils.isEmpty(nickname) ? username : nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the password field unchanged, the same value as getPassword.
     */
    public String getRealPass() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUseremail() {
        return useremail;
    }

    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Maps 1 and 2 to the two labels; any other value, including the default 0, gives an empty
     * string rather than null.
     */
    public String getGenderStr() {
        if (gender == 1) {
            return "男";
        } else if (gender == 2) {
            return "女";
        }
        return "";
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
