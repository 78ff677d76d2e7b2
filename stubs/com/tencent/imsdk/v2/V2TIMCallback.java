// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk) V2TIMCallback: the result of a call that
// returns no value.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
