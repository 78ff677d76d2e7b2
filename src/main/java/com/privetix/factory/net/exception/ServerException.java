/*
 * An unchecked exception with a code; the message is stored both in the superclass and in the
 * public message field.
 */
package com.privetix.factory.net.exception;

/**
 * description:服务器异常
 */
public class ServerException extends RuntimeException {
    public int code;
    public String message;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
