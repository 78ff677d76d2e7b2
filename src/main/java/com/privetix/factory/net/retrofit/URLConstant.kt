/*
 * Pairs each service base URL with an integer HOST_ key. RetrofitClient.getUrlHost maps keys 2 to
 * 6 to their URLs and anything else to URL_BASE, and the key also indexes its Retrofit cache.
 */
package com.privetix.factory.net.retrofit

/**
 * 域名地址常量
 */
object URLConstant {
    //雅思
    const val URL_BASE: String = "https://base.service-a.example/"
    const val HOST_BASE = 1
    //新雅思
    const val URL_NEW_IELTS: String = "https://main.service-b.example/"
    /**
     * Has no trailing slash, and getUrlHost never returns it.
     */
    const val URL_NEW_IELTS_RESOURCE: String = "https://main.service-b.example"
    const val HOST_BASE_NEW_IELTS = 2
    /**
     * Has no trailing slash, and getUrlHost never returns it.
     */
    const val URL_RESOURCE: String ="https://base.service-a.example"

    //LIVE
    const val URL_LIVE: String = "https://stream.service-a.example/"
    const val HOST_LIVE = 3
    //login
    const val URL_LOGIN: String = "https://auth.service-a.example/cn/"
    const val HOST_LOGIN = 4
    //订单
    const val URL_ORDER: String = "https://shop.service-a.example/"
    const val HOST_ORDER = 5

    //单词的域名地址
    const val URL_WORD: String = "https://vocab.service-c.example"
    const val HOST_WORD = 6

    //协议的地址
    const val URL_DOCUMENT_USER_AGREEMENT = ""
    const val URL_DOCUMENT_PRIVACY_AGREEMENT = ""

}
