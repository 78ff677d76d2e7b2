package com.privetix.tencentlive.view.live;

/**
 * The result of entering the classroom (logging in to IM and joining the room's group).
 */
public interface LiveRoomEventCallBack {

    void onJoinTICSuccess(int errCode, String errMsg);

    void onJoinTICError(int errCode, String errMsg);
}
