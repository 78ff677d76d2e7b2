package com.privetix.factory.data.aiwrite;

/**
 * 保存作文（含图片）的结果
 */
public class AiSaveArticleWithImgBean {
}
