// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk) V2TIMUserInfo: the sender of a message.
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    String userID;
    String nickName;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }
}
