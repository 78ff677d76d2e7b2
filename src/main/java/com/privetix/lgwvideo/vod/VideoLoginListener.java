/*
 * Receives the back-button (onQuite) and login-button clicks from VideoLoginView.
 */
package com.privetix.lgwvideo.vod;

/***
 * 视频登录页点击事件
 */
public interface VideoLoginListener {


    void onQuite();

    void onLogin();
}
