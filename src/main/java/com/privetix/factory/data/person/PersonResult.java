/*
 * Holds the whole personal center reply in one object: a status code, the fill-in status, and four
 * nested parts. User and UserScoreInfo are declared elsewhere, while the activity image and
 * question statistics are nested static classes here. Any nested part stays null when the reply
 * leaves it out, so check for null before chaining getters such as getQuestionData().getTotal().
 */
package com.privetix.factory.data.person;

import com.privetix.factory.data.User;

/**
 * 个人中心：userData 用户信息，questionData 刷题数据，userexpand 备考信息，status 1 为已填写备考信息，image 活动图片
 */
public class PersonResult {
    private int code;
    private int status;
    private ImageBean image;
    private User userData;
    private QuestionDataBean questionData;
    /**
     * The all-lower-case name userexpand matches its reply key under name-based mapping; renaming
     * the field would leave it null unless a SerializedName keeps the key.
     */
    private UserScoreInfo userexpand;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public User getUserData() {
        return userData;
    }

    public void setUserData(User userData) {
        this.userData = userData;
    }

    public QuestionDataBean getQuestionData() {
        return questionData;
    }

    public void setQuestionData(QuestionDataBean questionData) {
        this.questionData = questionData;
    }

    public UserScoreInfo getUserexpand() {
        return userexpand;
    }

    public void setUserexpand(UserScoreInfo userexpand) {
        this.userexpand = userexpand;
    }

    /**
     * 活动图片：url 图片地址
     */
    public static class ImageBean {
        /**
         * url stays null when the reply sends no activity image.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 今日/累计做题数与正确率
     */
    public static class QuestionDataBean {
        /**
         * The totals are ints, but the matching ratios are strings kept as sent, so a ratio needs
         * parsing before arithmetic or comparison.
         */
        private int todayTotal;
        private String todayRatio;
        private int total;
        private String totalRatio;

        public int getTodayTotal() {
            return todayTotal;
        }

        public void setTodayTotal(int todayTotal) {
            this.todayTotal = todayTotal;
        }

        public String getTodayRatio() {
            return todayRatio;
        }

        public void setTodayRatio(String todayRatio) {
            this.todayRatio = todayRatio;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getTotalRatio() {
            return totalRatio;
        }

        public void setTotalRatio(String totalRatio) {
            this.totalRatio = totalRatio;
        }
    }
}
