/*
 * Generic wrapper around a server response whose payload type is the type parameter.
 */
package com.privetix.factory.base;

/**
 * description:请求响应包装类，code 返回码（1 为成功），message 信息，data 实体对象数据，count 分页列表的总条数；
 * AI 口语/写作保存答案时另带 answerId（本次作答的id）与 systemCount（剩余的系统测评次数）
 */
public class BaseResult<T> {
    private int code;
    private String message;
    private T data;
    private int count;
    private int answerId;
    private int systemCount;

    /**
     * Success only when code is exactly 1; any other code, including the default 0 when none was
     * set, counts as failure, and then data may be null.
     */
    public boolean isSuccess() {
        return code == 1;
    }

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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
