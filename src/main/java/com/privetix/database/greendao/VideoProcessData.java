/*
 * greenDAO entity for a row of db_record_process, holding a playback position stored per video
 * address with its creation time.
 */
package com.privetix.database.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 视频播放进度记录（按视频地址保存播放到的位置）
 */
@Entity(nameInDb = "db_record_process")
public class VideoProcessData {
    @Id(autoincrement = true)
    private Long id;
    private String videoUrl;
    /**
     * A Long rather than long, so a position can be absent (null) here, unlike the primitive
     * progress of the play record entity.
     */
    private Long progress;
    private int crateTime;

    public VideoProcessData(Long id, String videoUrl, Long progress, int crateTime) {
        this.id = id;
        this.videoUrl = videoUrl;
        this.progress = progress;
        this.crateTime = crateTime;
    }

    public VideoProcessData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Long getProgress() {
        return this.progress;
    }

    public void setProgress(Long progress) {
        this.progress = progress;
    }

    public int getCrateTime() {
        return this.crateTime;
    }

    public void setCrateTime(int crateTime) {
        this.crateTime = crateTime;
    }
}
