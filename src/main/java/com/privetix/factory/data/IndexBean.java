/*
 * Home page payload grouping an unread message count, public course list, banner list, group list
 * and question statistics.
 */
package com.privetix.factory.data;

import com.privetix.factory.data.course.PublicCourseBean;
import java.util.List;

/**
 * 首页（旧）：news 未读消息数，pubclass 公开课，banner 轮播图，community 交流群，questionData 刷题数据
 */
public class IndexBean {
    /**
     * Defaults to 0 when the response omits it.
     */
    private int news;
    /**
     * Each list stays null when its key is absent, so callers should check before reading its
     * size.
     */
    private List<PublicCourseBean> pubclass;
    private List<BannerBean> banner;
    /**
     * Reuses BannerBean, so group entries are read through the same image, name and jump fields as
     * banners.
     */
    private List<BannerBean> community;
    /**
     * Nested object that stays null if the response has no question data.
     */
    private QuestionDataBean questionData;

    public int getNews() {
        return news;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public List<PublicCourseBean> getPubclass() {
        return pubclass;
    }

    public void setPubclass(List<PublicCourseBean> pubclass) {
        this.pubclass = pubclass;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<BannerBean> getCommunity() {
        return community;
    }

    public void setCommunity(List<BannerBean> community) {
        this.community = community;
    }

    public QuestionDataBean getQuestionData() {
        return questionData;
    }

    public void setQuestionData(QuestionDataBean questionData) {
        this.questionData = questionData;
    }

    /**
     * 今日/累计做题数与正确率（没有时为 "/"）
     */
    public static class QuestionDataBean {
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
