package com.privetix.tencentlive.data;

/**
 * A classmate's answer result shown on the answer card: nickName and whether it was right.
 */
public class AnswerData {
    private String nickName;
    private boolean right;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}
