/*
 * An unchecked exception for a server business error: the message goes to the superclass, and the
 * code stays readable through getCode.
 */
package com.privetix.factory.net.exception;

/**
 * description:服务器返回的业务错误（返回码与信息）
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
