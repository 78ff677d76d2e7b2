/*
 * Holds one code string with a plain getter and setter; the value is stored and returned as given,
 * with no checks or trimming.
 */
package com.privetix.factory.data.login;

/**
 * 发送验证码前的校验码
 */
public class CodeData {
    private String verificationCode;

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
