/*
 * Holds the reply to a send-code request: status code, message, the phone number sent back, and
 * the code as an int.
 */
package com.privetix.factory.data.login;

/**
 * 发送验证码的结果：phonecode 验证码
 */
public class SendVerCodeBean {
    private int code;
    private String message;
    private String phoneNum;
    /**
     * phonecode stays 0, the int default, when the reply carries no code.
     */
    private int phonecode;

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

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getPhonecode() {
        return phonecode;
    }

    public void setPhonecode(int phonecode) {
        this.phonecode = phonecode;
    }
}
