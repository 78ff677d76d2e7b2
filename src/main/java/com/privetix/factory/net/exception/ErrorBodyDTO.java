/*
 * Holds the errMsg text read from an error response body; it is null until set.
 */
package com.privetix.factory.net.exception;

/**
 * description:服务器错误响应体 {"errMsg": "..."}
 */
public class ErrorBodyDTO {
    private String errMsg;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
