/*
 * One order entry with getters only: there are no setters or constructor arguments, so values can
 * only arrive through field reflection such as a JSON parser. The amount and time are strings and
 * need parsing before arithmetic.
 */
package com.privetix.factory.data.person;

/**
 * 我的订单的一项
 */
public class OrderBean {
    private String orderNumber;   //订单号
    private String contentName;   //所购内容
    private String image;         //封面图
    private String payable;       //应付金额
    private String createTime;    //下单时间（秒）

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getContentName() {
        return contentName;
    }

    public String getImage() {
        return image;
    }

    public String getPayable() {
        return payable;
    }

    public String getCreateTime() {
        return createTime;
    }
}
