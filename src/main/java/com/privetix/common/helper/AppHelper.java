/*
 * Opens the WeChat client from Android code, either straight into a mini program through the
 * WeChat OpenSDK or by starting WeChat's launcher activity. Each of the three mini-program methods
 * builds its own IWXAPI from the given context. It fills a WXLaunchMiniProgram.Req with a target
 * user name, an optional page path and the release type, then sends it. The methods share no
 * state, so they can be called in any order. openWeChat uses a plain explicit Intent instead and
 * shows a short toast if starting it throws.
 */
package com.privetix.common.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.privetix.common.utils.LGWToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @ClassName: AppHelper
 * @Description: 跳转应用辅助类
 */
public class AppHelper {

    /**
     * @param context
     * @Name:goToMiniProgramConsult
     * @Desc:进入小程序咨询
     */
    public static void goToMiniProgramConsult(Context context) {
        // A new IWXAPI is created on each call and nothing is kept between calls.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";  //小程序咨询id
        // The path picks the page opened inside the mini program; it is the only value that
        // differs from goToWeChatProgram.
        req.path = "pages/ads/ads";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * @param context
     * @Name:goToWeChatProgram
     * @Desc:进入微信小程序首页
     */
    public static void goToWeChatProgram(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";  //小程序咨询id
        req.path = "pages/service/service";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * @param context
     * @Name:goToMockWeChatProgram
     * @Desc:进入微信测试小程序
     */
    public static void goToMockWeChatProgram(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // A different user name is used, and no path is set, so WeChat opens this mini program at
        // its default page.
        req.userName = "YOUR_MOCK_MINI_PROGRAM_ID";  //模考小程序id
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * @param context
     * @Name:openWeChat
     * @Desc:打开微信
     */
    public static void openWeChat(Context context) {
        try {
            Intent intent = new Intent();
            // The explicit component names WeChat's package and launcher activity, so the intent
            // can only start that app.
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");

            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an
            // Activity, such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            // A missing WeChat makes startActivity throw ActivityNotFoundException, which is
            // caught here; any other exception shows the same toast.
            LGWToastUtils.showShort("没有安装微信");
        }
    }


}
