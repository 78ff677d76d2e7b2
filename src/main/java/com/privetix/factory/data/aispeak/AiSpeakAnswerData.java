package com.privetix.factory.data.aispeak;

/**
 * AI 口语的一次作答
 */
public class AiSpeakAnswerData {
}
