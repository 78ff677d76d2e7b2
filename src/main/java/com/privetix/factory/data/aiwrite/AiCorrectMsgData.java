package com.privetix.factory.data.aiwrite;

/**
 * 批改通知
 */
public class AiCorrectMsgData {
}
