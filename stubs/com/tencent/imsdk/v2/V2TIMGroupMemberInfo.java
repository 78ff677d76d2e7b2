// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk) V2TIMGroupMemberInfo: the sender of a group
// message.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
}
