/*
 * greenDAO entity for one row of the db_record_play table, holding a course record with progress,
 * type and a creation time. The generated DAO fills it through the full constructor when reading
 * rows and through the setters when refreshing one.
 */
package com.privetix.database.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 未登录时本地保存的课程视频观看记录（课程信息、看到第几个视频、进度、类型、保存时间）
 */
@Entity(nameInDb = "db_record_play")
public class VideoPlayRecordData {
    /**
     * Null until the row is inserted; the DAO then writes the new row id here, and autoincrement
     * keeps ids of deleted rows from being reused.
     */
    @Id(autoincrement = true)
    private Long id;
    private String courseID;
    private String courseName;
    private String courseImage;
    private String courseTag;
    private String videoSdk;
    /**
     * Primitive, so it can never be null and its column is created NOT NULL; an unset value is
     * stored as 0, as are type and crateTime.
     */
    private long progress;
    private int type;
    private int crateTime;

    /**
     * The parameter order matches the column order the DAO reads, so adding a field means changing
     * this constructor and the DAO's readEntity together.
     */
    public VideoPlayRecordData(Long id, String courseID, String courseName, String courseImage,
                               String courseTag, String videoSdk, long progress, int type, int crateTime) {
        this.id = id;
        this.courseID = courseID;
        this.courseName = courseName;
        this.courseImage = courseImage;
        this.courseTag = courseTag;
        this.videoSdk = videoSdk;
        this.progress = progress;
        this.type = type;
        this.crateTime = crateTime;
    }

    /**
     * Leaves id and all text fields null and the numbers 0.
     */
    public VideoPlayRecordData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCourseID() {
        return this.courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseImage() {
        return this.courseImage;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public String getCourseTag() {
        return this.courseTag;
    }

    public void setCourseTag(String courseTag) {
        this.courseTag = courseTag;
    }

    public String getVideoSdk() {
        return this.videoSdk;
    }

    public void setVideoSdk(String videoSdk) {
        this.videoSdk = videoSdk;
    }

    public long getProgress() {
        return this.progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCrateTime() {
        return this.crateTime;
    }

    public void setCrateTime(int crateTime) {
        this.crateTime = crateTime;
    }
}
