package com.privetix.factory.data.aispeak;

/**
 * AI 口语题目
 */
public class AiSpeakContentData {
}
