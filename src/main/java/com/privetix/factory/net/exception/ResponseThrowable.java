/*
 * A checked exception that wraps a failure with a code for the UI.
 */
package com.privetix.factory.net.exception;

/**
 * description:交给界面的请求异常，code 为 ExceptionHandle.ERROR 中的约定码或服务器返回码，message 为提示信息
 */
public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    /**
     * Returns the public message field, not the cause's text, so it is null until a caller assigns
     * message.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
