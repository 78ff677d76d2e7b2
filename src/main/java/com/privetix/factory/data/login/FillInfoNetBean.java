package com.privetix.factory.data.login;

/**
 * 提交用户信息的结果
 */
public class FillInfoNetBean {
}
