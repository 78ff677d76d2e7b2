/*
 * Carries only an integer code, which reads as zero until setCode assigns one.
 */
package com.privetix.factory.data;

/**
 * 作文批改的邀请分享内容
 */
public class WriteCorrectShareBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
