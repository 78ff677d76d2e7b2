/*
 * Holds the lesson report as received: a code and three ranking lists. Each entry is a nickname
 * with a count, and entries of the accuracy list also carry a percent. The class has only fields
 * with getters and setters.
 */
package com.privetix.tencentlive.data;

import java.util.List;

/**
 * 直播课报告：api/live/student-statistics 的返回，rankingList 三个排行榜
 */
public class LiveReportData {
    /**
     * Kept as received; nothing in this class checks it.
     */
    private int code;
    /**
     * Stays null until set, so a reader must check it before reading any of the three lists.
     */
    private RankingListBean rankingList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public RankingListBean getRankingList() {
        return rankingList;
    }

    public void setRankingList(RankingListBean rankingList) {
        this.rankingList = rankingList;
    }

    /**
     * 排行榜：integral 雷豆榜，interaction 互动榜，accuracy 正确率榜
     */
    public static class RankingListBean {
        private List<IntegralBean> integral;
        private List<InteractionBean> interaction;
        /**
         * Accuracy entries add a percent to the nickname and num fields that the other two lists
         * share.
         */
        private List<AccuracyBean> accuracy;

        public List<IntegralBean> getIntegral() {
            return integral;
        }

        public void setIntegral(List<IntegralBean> integral) {
            this.integral = integral;
        }

        public List<InteractionBean> getInteraction() {
            return interaction;
        }

        public void setInteraction(List<InteractionBean> interaction) {
            this.interaction = interaction;
        }

        public List<AccuracyBean> getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(List<AccuracyBean> accuracy) {
            this.accuracy = accuracy;
        }

        /**
         * IntegralBean and InteractionBean have the same two fields but are separate types, so a
         * list of one can't be passed where a list of the other is expected.
         */
        public static class IntegralBean {
            private String nickname;
            /**
             * num is a String, so ranking values are not numbers here; sorting or summing them
             * needs parsing first.
             */
            private String num;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        public static class InteractionBean {
            private String nickname;
            private String num;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        public static class AccuracyBean {
            private String nickname;
            private String num;
            /**
             * Also a String, kept as received with no formatting.
             */
            private String percent;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }
        }
    }
}
