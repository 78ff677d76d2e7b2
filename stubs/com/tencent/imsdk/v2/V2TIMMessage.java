// Stand-in for Tencent IM SDK (com.tencent.imsdk:imsdk) V2TIMMessage: a message that was sent, with
// its id, sender, receiver (user or group), custom data and time (seconds).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    String msgID;
    String sender;
    String userID;
    String groupID;
    byte[] customData;
    long timestamp;

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public byte[] getCustomData() {
        return customData;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", sender=" + sender
                + (groupID != null ? ", groupID=" + groupID : ", userID=" + userID) + "}";
    }
}
