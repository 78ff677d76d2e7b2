/*
 * Holds one row of db_practice_time: a date, the time of writing and four practice counters. The
 * id starts out null and is filled in by the DAO when the row is inserted. The counters are plain
 * ints, so they are never null and are stored as NOT NULL columns.
 */
package com.privetix.lgwietls.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 每日练习时长（秒），timeStr 为日期 yyyy-MM-dd，time 为写入时的秒级时间戳；以前的日子在启动时上传后删除
 */
@Entity(nameInDb = "db_practice_time")
public class PracticeTimeData {
    /**
     * Leave id null for a new row; after the insert the DAO copies the SQLite row id into it.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * time and timeStr are both kept as Strings, so any date comparison in SQL is done on the
     * text.
     */
    private String time;
    private String timeStr;
    /**
     * The four counters each count seconds; for example, 1 minute 30 seconds of listening is
     * stored as listenTime 90.
     */
    private int listenTime;
    private int spokenTime;
    private int readTime;
    private int writeTime;

    public PracticeTimeData(Long id, String time, String timeStr, int listenTime, int spokenTime, int readTime, int writeTime) {
        this.id = id;
        this.time = time;
        this.timeStr = timeStr;
        this.listenTime = listenTime;
        this.spokenTime = spokenTime;
        this.readTime = readTime;
        this.writeTime = writeTime;
    }

    /**
     * This leaves id null and every counter at 0.
     */
    public PracticeTimeData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeStr() {
        return this.timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public int getListenTime() {
        return this.listenTime;
    }

    public void setListenTime(int listenTime) {
        this.listenTime = listenTime;
    }

    public int getSpokenTime() {
        return this.spokenTime;
    }

    public void setSpokenTime(int spokenTime) {
        this.spokenTime = spokenTime;
    }

    public int getReadTime() {
        return this.readTime;
    }

    public void setReadTime(int readTime) {
        this.readTime = readTime;
    }

    public int getWriteTime() {
        return this.writeTime;
    }

    public void setWriteTime(int writeTime) {
        this.writeTime = writeTime;
    }

}
