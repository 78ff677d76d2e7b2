/*
 * Collects the fixed base addresses for the app's hosts, third-party dictionary pages and policy
 * pages, and turns relative paths into full addresses on the main resource domain. Network reads
 * these constants when it picks a base address for a host type.
 */
package com.privetix.factory.net;

import android.text.TextUtils;

public class NetWorkUrl {

    //region Domain

    /**
     * 域名
     */
    public static final String BASE_URL_NEW = "https://web.prep-site.example/";
    public static final String WORD_RESOURCE_URL = "https://vocab.dict-site.example"; // 单词资源地址
    public static final String BASE_URL = "https://main.exam-site.example/";
    public static final String RESOURCE_URL_NEW_IELTES = "https://web.prep-site.example";
    private final static String DOMAIN = "https://main.exam-site.example";
    public static final String RESOURCE_URL = DOMAIN; //资源地址
    /**
     * The %s is a String.format placeholder inserted into the page path on the main domain.
     */
    public static final String SHARE_URL = RESOURCE_URL + "/news-detail/%s.html"; //分享地址
    public static final String ORDER_URL = "https://shop.exam-site.example/";  //订单的地址
    public static final String SHANGQIAO_URL =
            "https://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN"; // 商桥 网站
    public static final String youdao = "http://dict.youdao.com/dictvoice?audio="; // 有道翻译

    /**
     * These three dictionary bases are not final, so any code can reassign them at runtime.
     */
    public static String WORD_TRANSLATE_COLLINS = "https://www.collinsdictionary.com/zh/dictionary/english/"; // 柯林斯词典释义
    public static String WORD_TRANSLATE_OXFORD = "https://www.oxfordlearnersdictionaries.com/definition/english/"; // 牛津词典释义
    public static String WORD_TRANSLATE_BING = "https://cn.bing.com/dict/search?q=";

    public static final String LOGIN_URL = "https://auth.exam-site.example/cn/";//登录的地址

    //endregion
    //region Protocols
    /**
     * 文档地址
     */
    public static String DOCUMENT_USER_PROTOCOL = NetWorkUrl.RESOURCE_URL + "/cn/about/privacy"; //隐私政策页面
    public static String DOCUMENT_PRIVATE_PROTOCOL = NetWorkUrl.RESOURCE_URL + "/cn/about/register-protocol?source=安卓";//注册协议页面

    /**
     * 获取完整地址
     */
    public static String getUrl(String url) {
        // Null or empty input yields null rather than a bare domain, so callers must handle null.
        if (TextUtils.isEmpty(url))
            return null;

        // Anything starting with http, https included, is taken as already complete and returned
        // unchanged.
        if (url.startsWith("http")) {
            return url;
        } else if (url.startsWith("/")) {
            return NetWorkUrl.RESOURCE_URL + url;
        } else {
            // Example: "img/a.png" gets a slash inserted and ends up at the same address as
            // "/img/a.png".
            return NetWorkUrl.RESOURCE_URL + "/" + url;
        }
    }
    //endregion
}
