/*
 * Holds the reply to a login or registration call: a status code and message, two identifiers, two
 * credential strings and a new-account flag. sslToken and token are separate fields kept side by
 * side, so a caller must read the one that matches how the user signed in.
 */
package com.privetix.factory.data.login;

/**
 * 登录/注册的结果：sslToken 登录凭证（一键登录时为 token），uid 用户id，isRegist 是否为新注册
 */
public class LoginAccountBean {
    private int code;
    private String message;
    private String id;
    /**
     * uid is an int while id is a String; both are kept exactly as set, and nothing here ties one
     * to the other.
     */
    private int uid;
    private String sslToken;
    private String token;
    private boolean isRegist;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getSslToken() {
        return sslToken;
    }

    public void setSslToken(String sslToken) {
        this.sslToken = sslToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Boolean getter for isRegist; it stays false when the value is never set, so an account
     * counts as existing unless marked new.
     */
    public boolean isRegist() {
        return isRegist;
    }

    public void setRegist(boolean isRegist) {
        this.isRegist = isRegist;
    }
}
