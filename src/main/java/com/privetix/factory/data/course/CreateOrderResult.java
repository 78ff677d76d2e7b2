/*
 * Holds only an integer status code, zero until setCode assigns a value.
 */
package com.privetix.factory.data.course;

/**
 * 创建订单的结果
 */
public class CreateOrderResult {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
