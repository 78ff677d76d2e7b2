/*
 * Integer keys that Network maps to a base address; values it does not recognise, like IELTS_HOST,
 * get BASE_URL.
 */
package com.privetix.factory.net;

public class HostType {
    public static final int IELTS_HOST = 1;//雅思网址
    public static final int LOGIN_HOST = 2;//登录的网址
    public static final int ORDER_HOST = 3;//订单的网址
    public static final int API_LIVE = 4;//直播
    public static final int API_WORD=5;//单词的网址
    public static final int IELTS_NEW_HOST=6;//雅思site
    public static final int IELTS_HOST_NEW = 7;//雅思最新网址

}
