/*
 * Upload result holding a code, the stored file path and, for AI speaking answers, the answer id
 * and remaining system evaluations.
 */
package com.privetix.factory.data;

/**
 * 上传录音的结果：file 为服务器上的文件路径；AI 口语时还返回 answerId 与剩余的系统评测次数 systemCount
 */
public class UploadFileData {
    private int code;
    private String file;
    /**
     * answerId and systemCount stay 0 when the response does not include them.
     */
    private int answerId;
    private int systemCount;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public int getSystemCount() {
        return systemCount;
    }

    public void setSystemCount(int systemCount) {
        this.systemCount = systemCount;
    }
}
