package com.privetix.common.share

import android.graphics.Bitmap

/**
 * What SharePop sends to WeChat: shareType 1 shares bitmap, 2 shares shareUrl with its title and
 * description.
 */
class ShareBean {
    var shareType: Int = 0
    var bitmap: Bitmap? = null
    var shareUrl: String? = null
    var title: String? = null
    var description: String? = null
}
