package com.privetix.factory.data.aispeak;

/**
 * 我的 AI 口语作答
 */
public class MySpeakData {
}
