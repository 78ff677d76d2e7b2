package com.privetix.factory.data.aispeak;

/**
 * 老师对 AI 口语作答的点评
 */
public class AiSpeakReviewData {
}
