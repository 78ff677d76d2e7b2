/*
 * Holds only an integer status code, zero until setCode assigns a value.
 */
package com.privetix.factory.data.aiwrite;

/**
 * 真题库
 */
public class WriteQuestionResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
