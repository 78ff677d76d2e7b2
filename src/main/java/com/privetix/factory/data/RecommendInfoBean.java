/*
 * Response whose code tells whether the user's profile is complete.
 */
package com.privetix.factory.data;

/**
 * 用户信息是否完整等信息
 */
public class RecommendInfoBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
