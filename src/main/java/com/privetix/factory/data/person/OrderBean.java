package com.privetix.factory.data.person;

/**
 * 我的订单的一项
 */
public class OrderBean {
}
