/*
 * Holds the reply to an image upload: status code, message, and file, the path on the server
 * rather than on the device, so it cannot be opened as a local file.
 */
package com.privetix.factory.data.person;

/**
 * 上传图片的结果：file 为服务器上的图片路径
 */
public class UpHeaderImgResult {
    private int code;
    private String message;
    private String file;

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

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
