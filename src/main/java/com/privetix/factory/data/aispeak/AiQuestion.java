package com.privetix.factory.data.aispeak;

/**
 * AI 口语首页的题目
 */
public class AiQuestion {
}
