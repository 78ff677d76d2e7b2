/*
 * Check-in response with a result code, a status for this check-in and the calendar data of marked
 * and signed days.
 */
package com.privetix.factory.data;

import java.util.List;

/**
 * 打卡结果：status 为 1 时本次打卡成功
 */
public class SignBean {
    private int code;
    /**
     * Compared with 1; any other value, including the default 0, means this attempt did not
     * succeed.
     */
    private int status;
    /**
     * Null when the response carries no data object.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * total 连续打卡天数，signDays 累计打卡天数，mark 有奖励的日子（当天 0 点的秒级时间戳），detail 打卡的日子
     */
    public static class DataBean {
        private String total;
        private int signDays;
        /**
         * Integer seconds; a day has a reward when its midnight timestamp is in this list.
         */
        private List<Integer> mark;
        /**
         * May be null or empty when no day has been signed.
         */
        private List<DetailBean> detail;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public int getSignDays() {
            return signDays;
        }

        public void setSignDays(int signDays) {
            this.signDays = signDays;
        }

        public List<Integer> getMark() {
            return mark;
        }

        public void setMark(List<Integer> mark) {
            this.mark = mark;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * date 为打卡日的时间戳
         */
        public static class DetailBean {
            private String date;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
