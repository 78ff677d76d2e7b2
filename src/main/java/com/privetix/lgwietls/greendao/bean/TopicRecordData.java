/*
 * Holds one row of db_topic_record. Every field is a String, including the numeric-looking
 * viewCount and num, and the key is an id that the caller sets.
 */
package com.privetix.lgwietls.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 浏览过的话题记录
 */
@Entity(nameInDb = "db_topic_record")
public class TopicRecordData {
    /**
     * Since the key is the caller's string, the table can hold at most one row for each id.
     */
    @Id
    private String id;
    private String name;
    private String createTime;
    /**
     * viewCount is text, so the caller has to parse it before doing any arithmetic.
     */
    private String viewCount;
    private String num;

    public TopicRecordData(String id, String name, String createTime, String viewCount, String num) {
        this.id = id;
        this.name = name;
        this.createTime = createTime;
        this.viewCount = viewCount;
        this.num = num;
    }

    public TopicRecordData() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getViewCount() {
        return this.viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getNum() {
        return this.num;
    }

    public void setNum(String num) {
        this.num = num;
    }

}
