/*
 * Holds the practice report. Its summary parts are single nested objects, while time and rate are
 * lists with one entry per day, so chart code can read a day's time and rate by the same index.
 * Counts and sums arrive as strings, but daily values arrive as ints. RateBean has fields only for
 * all, listening and reading, so the daily rate series has no speaking or writing value.
 */
package com.privetix.factory.data.person;

import java.util.List;

/**
 * 做题报告：startTime 第一次练习的时间，count 各科做题数，sumTime 各科用时（分钟），time 每天各科用时，rate 每天正确率，avgTime 平均每天用时
 */
public class PracticeReportData {
    /**
     * avgTime is taken as sent; nothing here derives it from sumTime or from the time list.
     */
    private String avgTime;
    private StartTimeBean startTime;
    private CountBean count;
    private SumTimeBean sumTime;
    /**
     * time and rate are separate lists; pairing them by index assumes both have the same length,
     * so check sizes before reading one with an index taken from the other.
     */
    private List<TimeBean> time;
    private List<RateBean> rate;

    public String getAvgTime() {
        return avgTime;
    }

    public void setAvgTime(String avgTime) {
        this.avgTime = avgTime;
    }

    public StartTimeBean getStartTime() {
        return startTime;
    }

    public void setStartTime(StartTimeBean startTime) {
        this.startTime = startTime;
    }

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public SumTimeBean getSumTime() {
        return sumTime;
    }

    public void setSumTime(SumTimeBean sumTime) {
        this.sumTime = sumTime;
    }

    public List<TimeBean> getTime() {
        return time;
    }

    public void setTime(List<TimeBean> time) {
        this.time = time;
    }

    public List<RateBean> getRate() {
        return rate;
    }

    public void setRate(List<RateBean> rate) {
        this.rate = rate;
    }

    /**
     * time 为秒级时间戳
     */
    public static class StartTimeBean {
        /**
         * Seconds as a string; multiply by 1000 after parsing for millisecond-based APIs, so
         * 1600000000 becomes 1600000000000.
         */
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Question counts per skill, one string each. Parse them before adding, because joining the
     * strings "3" and "4" gives "34", not 7.
     */
    public static class CountBean {
        private String listen;
        private String read;
        private String spoken;
        private String write;

        public String getListen() {
            return listen;
        }

        public void setListen(String listen) {
            this.listen = listen;
        }

        public String getRead() {
            return read;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public String getSpoken() {
            return spoken;
        }

        public void setSpoken(String spoken) {
            this.spoken = spoken;
        }

        public String getWrite() {
            return write;
        }

        public void setWrite(String write) {
            this.write = write;
        }
    }

    /**
     * Total minutes per skill as strings; with listenSum "30" and readSum "45", the combined
     * figure is 75 only after both are parsed.
     */
    public static class SumTimeBean {
        private String listenSum;
        private String readSum;
        private String spokenSum;
        private String writeSum;

        public String getListenSum() {
            return listenSum;
        }

        public void setListenSum(String listenSum) {
            this.listenSum = listenSum;
        }

        public String getReadSum() {
            return readSum;
        }

        public void setReadSum(String readSum) {
            this.readSum = readSum;
        }

        public String getSpokenSum() {
            return spokenSum;
        }

        public void setSpokenSum(String spokenSum) {
            this.spokenSum = spokenSum;
        }

        public String getWriteSum() {
            return writeSum;
        }

        public void setWriteSum(String writeSum) {
            this.writeSum = writeSum;
        }
    }

    /**
     * Minutes per skill for one day; a skill missing from the day's entry reads as 0, the int
     * default.
     */
    public static class TimeBean {
        private int listen;
        private int read;
        private int spoken;
        private int write;

        public int getListen() {
            return listen;
        }

        public void setListen(int listen) {
            this.listen = listen;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public int getSpoken() {
            return spoken;
        }

        public void setSpoken(int spoken) {
            this.spoken = spoken;
        }

        public int getWrite() {
            return write;
        }

        public void setWrite(int write) {
            this.write = write;
        }
    }

    /**
     * One day's correct rates as ints: all is the overall rate, next to the listening and reading
     * rates.
     */
    public static class RateBean {
        private int all;
        private int listen;
        private int read;

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public int getListen() {
            return listen;
        }

        public void setListen(int listen) {
            this.listen = listen;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }
    }
}
