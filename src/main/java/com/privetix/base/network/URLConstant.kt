/*
 * Holds the base URLs for each backend host and the integer host codes that RetrofitClient maps
 * onto them.
 */
package com.privetix.base.network

object URLConstant {
    /**
     * 正式服域名
     */
    const val URL_BASE = "https://base.learnsite.example/"
    const val URL_NEW_IELTS = "https://www.prepsite.example/"
    const val URL_NEW_IELTS_RESOURCE = "https://www.prepsite.example"
    const val URL_LOGIN = "https://login.learnsite.example/cn/"
    const val URL_LIVE = "https://live.learnsite.example/"

    /**
     * Host codes 1 to 5 are the hostType keys RetrofitClient uses to pick and cache a Retrofit;
     * any other code resolves to URL_BASE.
     */
    const val HOST_BASE = 1

    const val HOST_BASE_NEW_IELTS = 2

    const val HOST_LIVE = 3

    const val HOST_LOGIN = 4

    const val HOST_ORDER = 5


    /**
     * 正式服域名
     */
     const val URL_ORDER = "https://order.learnsite.example/"
     const val URL_RESOURCE = "https://base.learnsite.example"
     const val URL_DOCUMENT_USER_AGREEMENT = ""
     const val URL_DOCUMENT_PRIVACY_AGREEMENT = ""

}
