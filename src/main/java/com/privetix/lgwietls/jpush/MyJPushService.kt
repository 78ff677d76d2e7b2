/*
 * Extends JPush's JCommonService unchanged, giving the app its own service class.
 */
package com.privetix.lgwietls.jpush

import cn.jpush.android.service.JCommonService

class MyJPushService : JCommonService()
