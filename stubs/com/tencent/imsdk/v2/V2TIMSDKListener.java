// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk) V2TIMSDKListener: connection events of the
// SDK. The stand-in connects at once and is never kicked off.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
