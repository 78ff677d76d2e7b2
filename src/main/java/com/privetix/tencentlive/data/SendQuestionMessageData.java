/*
 * Outgoing answer payload whose type, status, roomId, nickName, isRight and userAnswer share their
 * names with the same fields of ReceiveMsgData. It holds data only.
 */
package com.privetix.tencentlive.data;

/**
 * The IM payload a student sends after answering (type -1, status 6): isRight "1" or "0".
 */
public class SendQuestionMessageData {
    /**
     * Both default to 0, the chat kind, so they must be set to -1 and 6 before sending for the
     * message to count as an answer.
     */
    private int type;
    private int status;
    private String roomId;
    private String nickName;
    /**
     * A String, not a boolean, to match ReceiveMsgData.
     */
    private String isRight;
    private String userAnswer;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIsRight() {
        return isRight;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
