/*
 * Carries a payment order response: a status code plus Alipay order text or a nested WXPayBean,
 * both null until set.
 */
package com.privetix.factory.data.course;

/**
 * 支付下单结果：response 支付宝的订单信息，wxPayArr 微信支付参数
 */
public class AliPayResult {
    private int code;
    private String response;
    /**
     * Holds the nested WeChat Pay parameter object described by WXPayBean.
     */
    private WXPayBean wxPayArr;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public WXPayBean getWxPayArr() {
        return wxPayArr;
    }

    public void setWxPayArr(WXPayBean wxPayArr) {
        this.wxPayArr = wxPayArr;
    }
}
