/*
 * Holds one row of the table db_download_record, and greenDAO builds the table's columns from
 * these fields. The key is a String id that the caller sets before saving, because no
 * autoincrement is declared. uid is stored as an ordinary column next to the record's display
 * fields, like counts and int flags. The all-field constructor takes its values in field order,
 * while the no-arg constructor leaves every field at its default.
 */
package com.privetix.lgwietls.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 下载（及收藏列表项）资料记录，按用户 uid 保存
 */
@Entity(nameInDb = "db_download_record")
public class DownloadRecordData {
    /**
     * Only id is the primary key, and uid is not part of it. So storing the same id for two
     * different uids gives one row, not two.
     */
    @Id
    private String id;
    private int uid;
    private String title;
    private String content;
    private String image;
    private String label;
    private int dataType;
    private int isLike;
    /**
     * likeNum is kept as a String, while downloadNum is an int.
     */
    private String likeNum;
    private int downloadNum;
    private int isCollect;
    /**
     * greenDAO stores this boolean in an integer column; the accessor pair is getIsItemIsCollect
     * and setIsItemIsCollect.
     */
    private boolean isItemIsCollect;

    public DownloadRecordData(String id, int uid, String title, String content, String image, String label, int dataType, int isLike, String likeNum, int downloadNum, int isCollect, boolean isItemIsCollect) {
        this.id = id;
        this.uid = uid;
        this.title = title;
        this.content = content;
        this.image = image;
        this.label = label;
        this.dataType = dataType;
        this.isLike = isLike;
        this.likeNum = likeNum;
        this.downloadNum = downloadNum;
        this.isCollect = isCollect;
        this.isItemIsCollect = isItemIsCollect;
    }

    /**
     * Every field stays at its Java default: null Strings, 0 ints and false.
     */
    public DownloadRecordData() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUid() {
        return this.uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getDataType() {
        return this.dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getIsLike() {
        return this.isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getLikeNum() {
        return this.likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public int getDownloadNum() {
        return this.downloadNum;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public int getIsCollect() {
        return this.isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public boolean getIsItemIsCollect() {
        return this.isItemIsCollect;
    }

    public void setIsItemIsCollect(boolean isItemIsCollect) {
        this.isItemIsCollect = isItemIsCollect;
    }

}
