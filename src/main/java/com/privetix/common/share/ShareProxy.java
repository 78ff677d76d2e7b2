/*
 * Shares pictures or web pages to WeChat. A single instance holds the context from Application.
 * Each share method builds a WXMediaMessage, and send wraps it in a request with a time-based
 * transaction and the scene chosen by type.
 */
package com.privetix.common.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.privetix.common.R;
import com.privetix.common.common.app.Application;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 分享代理: sends a picture or a web page to a WeChat chat (0) or to Moments (1).
 */
public class ShareProxy {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Created on the first call to getInstance.
     */
    private static ShareProxy shareProxy;

    private final Context mContext;

    /**
     * synchronized, so callers on different threads get the same single instance.
     */
    public static synchronized ShareProxy getInstance() {
        if (shareProxy == null) {
            // Takes the context held by Application, so setInstance must have run before the first
            // share.
            shareProxy = new ShareProxy(Application.getInstance());
        }
        return shareProxy;
    }

    private ShareProxy(Context context) {
        mContext = context;
    }

    /**
     * 分享图片到微信; a null bitmap sends nothing.
     */
    public void shareToWXImg(Bitmap bitmap, Integer type) {
        if (bitmap == null) {
            return;
        }
        WXImageObject imgObj = new WXImageObject();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        imgObj.imageData = output.toByteArray();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // type is unboxed to int here, so a null type throws NullPointerException.
        send(msg, "img", type);
    }

    /**
     * 分享网页到微信, with the app icon as thumbnail.
     */
    public void shareToWXUrl(String url, Integer type, String title, String desc) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // The icon is decoded again for every web page share.
        msg.setThumbImage(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.login_reward_app_icon));
        send(msg, "webpage", type);
    }

    private void send(WXMediaMessage msg, String kind, int scene) {
        // A new API handle is created for every request.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The kind and current milliseconds make each transaction string distinct, for example
        // "img" followed by the time.
        req.transaction = kind + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
