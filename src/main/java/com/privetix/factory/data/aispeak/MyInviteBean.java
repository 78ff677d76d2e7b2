package com.privetix.factory.data.aispeak;

/**
 * 我邀请的人
 */
public class MyInviteBean {
}
