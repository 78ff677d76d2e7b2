/*
 * Response carrying the invite code for essay correction.
 */
package com.privetix.factory.data;

/**
 * 作文批改的邀请码
 */
public class InviteWriteCorrectBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
