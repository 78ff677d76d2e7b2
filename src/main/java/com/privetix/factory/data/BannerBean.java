/*
 * Banner entry that carries two sets of fields for the same meanings, image or pic for the picture
 * and questionCate or jumpType for the jump type, since different responses fill different names.
 */
package com.privetix.factory.data;

/**
 * 轮播图：image/pic 图片，questionCate 或 jumpType 跳转类型，answer/url/alternatives 网页地址，expandId/appContentId 跳转的内容id
 */
public class BannerBean {
    /**
     * Each of a field pair may be null when the response used the other name, so readers should
     * fall back from one to the other.
     */
    private String image;
    private String pic;
    private String name;
    private String answer;
    private String alternatives;
    /**
     * Held as a String rather than an int, so comparing it with a numeric type means comparing
     * with "2" or parsing first.
     */
    private String questionCate;
    /**
     * expandId and appContentId are both content ids; which one is filled depends on which set of
     * field names the response used.
     */
    private String expandId;
    private String jumpType;
    private String appContentId;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(String alternatives) {
        this.alternatives = alternatives;
    }

    public String getQuestionCate() {
        return questionCate;
    }

    public void setQuestionCate(String questionCate) {
        this.questionCate = questionCate;
    }

    public String getExpandId() {
        return expandId;
    }

    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getAppContentId() {
        return appContentId;
    }

    public void setAppContentId(String appContentId) {
        this.appContentId = appContentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
