/*
 * Holds the app's fixed server and dictionary address constants, and getUrl turns a relative path
 * into a full address on the app domain.
 */
package com.privetix.factory.net.retrofit;

import android.text.TextUtils;

public class NetWorkUrl {
    public static final String BASE_URL = "https://app.prepsite.example/";
    public static final String RESOURCE_URL = "https://app.prepsite.example" ;
    public static final String WORD_RESOURCE_URL = "https://dict.vocabsite.example" ;
    public static final String RESOURCE_URL_NEW_IELTES = "https://www.coursesite.example" ;
    private final static String DOMAIN = "https://app.prepsite.example";
    /**
     * The two document addresses are not final, so any code can reassign them at runtime; the
     * other addresses here are constants.
     */
    public static  String DOCUMENT_PRIVATE_PROTOCOL = "https://www.prepsite.example/cn/index/register-protocol?type=5" ;
    public static  String DOCUMENT_USER_PROTOCOL = DOMAIN+"/cn/about/privacy" ;
    /**
     * Has one %s slot, so it must be formatted with exactly one argument before use.
     */
    public static final String SHARE_URL = RESOURCE_URL+"/news-detail/%s.html";
    public static final String SHANGQIAO_URL="https://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN";
    /**
     * Returns null for a null or empty input. A value starting with "http" is returned unchanged,
     * and this also covers "https". A leading slash is joined directly to DOMAIN, so "/a/b.png"
     * becomes DOMAIN + "/a/b.png". Any other value gets a slash inserted, so "a/b.png" gives the
     * same result.
     */
    public static String getUrl(String url){
        if (TextUtils.isEmpty(url)){
            return null;
        }if (url.startsWith("http")){
            return url;
        }else if (url.startsWith("/")){
            return DOMAIN+url;
        }else {
            return DOMAIN+"/"+url;
        }
    }



    public static  String WORD_TRANSLATE_COLLINS = "https://www.collinsdictionary.com/zh/dictionary/english/";//柯林斯
    public static  String WORD_TRANSLATE_OXFORD = "https://www.oxfordlearnersdictionaries.com/definition/english/";//牛津
    public static  String WORD_TRANSLATE_BING = "https://cn.bing.com/dict/search?q=";
    public static final String youdao = "http://dict.youdao.com/dictvoice?audio=";
}
