/*
 * Startup ad data holding a jump type, target content and image address.
 */
package com.privetix.factory.data;

import java.io.Serializable;

/**
 * 启动广告：questionCate 跳转类型（2 网页 url，3 资讯，4 活动，5 发现-考试指南，6 推荐课程，7 登录），word 为跳转的内容id，image 为广告图
 */
public class AdBean implements Serializable {
    /**
     * An int, so it is compared with the numeric jump types directly; a code outside the listed
     * ones is not handled by anything in this class.
     */
    private int questionCate;
    private String url;
    private String content;
    private String word;
    private String image;

    public int getQuestionCate() {
        return questionCate;
    }

    public void setQuestionCate(int questionCate) {
        this.questionCate = questionCate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
