/*
 * One item shared by the wrong-answer, note, favorite and practice history lists. The same shape
 * serves all four, so a given list may leave fields it does not use null. Ids, counts and time are
 * strings; isCheck is the only int.
 */
package com.privetix.factory.data.person;

/**
 * 错题、笔记、收藏、刷题记录的一项：typeid 练习类型，isCheck 非 0 为已做完，wrong/count 错题数/总题数，remark 笔记内容，createTime 秒级时间戳
 */
public class WrongBean {
    private String id;
    /**
     * pid and catId are strings, so compare them with equals rather than ==.
     */
    private String pid;
    private String catId;
    private String typeid;
    private String name;
    /**
     * name and showName are kept apart; nothing here picks which one a row shows.
     */
    private String showName;
    private String catName;
    private String description;
    private String remark;
    private int isCheck;
    /**
     * wrong and count are strings: with wrong "2" and count "10", the correct share is 8 of 10, or
     * 80 percent, after parsing. Check for a count of "0" before dividing.
     */
    private String wrong;
    private String count;
    /**
     * Seconds as a string; multiply by 1000 after parsing for millisecond-based formatters.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public String getWrong() {
        return wrong;
    }

    public void setWrong(String wrong) {
        this.wrong = wrong;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
