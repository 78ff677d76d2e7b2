/*
 * Lazily created singleton that sends images or web pages to WeChat through the WeChat open SDK,
 * keeping the application context in a static field. Each share creates a new IWXAPI, wraps the
 * content in a WXMediaMessage, tags it with a timestamped transaction string and sends it to the
 * scene given as type. Callers take that scene from the SHARE_WX_ constants: 0 for a chat, 1 for
 * the timeline.
 */
package com.privetix.lgwietls.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.privetix.common.common.app.Application;
import com.privetix.lgwietls.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 分享代理
 */

public class ShareProxy {

    //微信好友
    public final static int SHARE_WX_WXSceneSession = 0;
    //微信圈
    public final static int SHARE_WX_WXSceneTimeline = 1;

    /**
     * Static even though it is set by the constructor; it holds the application context from
     * getInstance, so it outlives any activity.
     */
    private static Context mContext;

    //分享图片
    public final static int TYPE_IMG = 1;
    //分享url
    public final static int TYPE_URL = 2;

    private static ShareProxy shareProxy;

    /**
     * Builds the single instance on the first call inside a class lock; later calls return it
     * without taking the lock.
     */
    public static ShareProxy getInstance() {
        if (shareProxy == null) {
            synchronized (ShareProxy.class) {
                if (shareProxy == null) {
                    shareProxy = new ShareProxy(Application.getInstance());
                }
            }
        }
        return shareProxy;
    }

    private ShareProxy(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * 分享图片到微信
     *
     * @param bitmap
     */
    public void shareToWXImg(Bitmap bitmap, Integer type) {
        // A null bitmap ends the share silently, with no callback.
        if (bitmap == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        // 初始化一个WXImageObject对象
        WXImageObject imgObj = new WXImageObject();
        // 图片转为PNG字节
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG ignores the quality argument, so the whole bitmap is sent losslessly as imageData.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        imgObj.imageData = result;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //用唯一的字符串去唯一标识一条分享
        req.transaction = buildTransaction("img");
        req.message = msg;
        // type is unboxed into an int here, so passing a null Integer throws a
        // NullPointerException.
        req.scene = type;
        api.sendReq(req);
    }

    public void shareToWXUrl(String url, Integer type, String title, String desc) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // The thumbnail is the app icon resource, decoded again on every call.
        msg.setThumbImage(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.login_reward_app_icon));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = type;
        api.sendReq(req);
    }

    //---------------------------------------------- 功能方法 -------------------------------------------


    private String buildTransaction(final String type) {
        // The result is the prefix followed by the current millis; two shares of the same kind
        // within one millisecond get the same transaction.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
