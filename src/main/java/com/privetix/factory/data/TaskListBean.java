/*
 * Holds one day's task progress for three parts (listen, read and write), each with a status, a
 * finished count and an aims text. It also holds overall total and rate values and the last
 * subject and its rate. The class only stores values through getters and setters. TodayTaskBean
 * holds three of these: today, yesterday and a default.
 */
package com.privetix.factory.data;

public class TaskListBean {

    /**
     * writeStatus : 1
     * readFinished : 100
     * lastSubject : 写作
     * ReadStatus : 2
     * listenAims : 千词千句
     * listenFinished : 100
     * lastRate : 100
     * total : 0  准备开始状态值
     * rate : 0   准备开始状态值
     * listenStatus : 1
     * readAims : 精准联系
     * writeAims : 开始写作
     * writeFinished : 0
     */

    private int writeStatus;
    /**
     * Primitive int counters read 0 when never set; the sample shows 100 for a finished part.
     */
    private int readFinished;
    /**
     * Holds a subject label such as the sample's 写作, not a code.
     */
    private String lastSubject;
    /**
     * The field name starts with a capital letter, while its accessors are getReadStatus and
     * setReadStatus.
     */
    private int ReadStatus;
    private String listenAims;
    private int listenFinished;
    /**
     * An int like the other counters, defaulting to 0.
     */
    private int lastRate;
    private int total;
    private int rate;
    /**
     * An int status code; the sample shows values 1 and 2.
     */
    private int listenStatus;
    /**
     * Free text for the reading goal, as in the sample's 精准联系.
     */
    private String readAims;
    private String writeAims;
    /**
     * The sample shows 0 here while writeStatus is 1.
     */
    private int writeFinished;

    public String getWriteAims() {
        return writeAims;
    }

    public void setWriteAims(String writeAims) {
        this.writeAims = writeAims;
    }

    public String getReadAims() {
        return readAims;
    }

    public void setReadAims(String readAims) {
        this.readAims = readAims;
    }

    public String getListenAims() {
        return listenAims;
    }

    public void setListenAims(String listenAims) {
        this.listenAims = listenAims;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getListenFinished() {
        return listenFinished;
    }

    public void setListenFinished(int listenFinished) {
        this.listenFinished = listenFinished;
    }

    public int getReadFinished() {
        return readFinished;
    }

    public void setReadFinished(int readFinished) {
        this.readFinished = readFinished;
    }

    public int getWriteFinished() {
        return writeFinished;
    }

    public void setWriteFinished(int writeFinished) {
        this.writeFinished = writeFinished;
    }


    public int getWriteStatus() {
        return writeStatus;
    }

    public void setWriteStatus(int writeStatus) {
        this.writeStatus = writeStatus;
    }

    public int getReadStatus() {
        return ReadStatus;
    }

    public void setReadStatus(int readStatus) {
        // The parameter differs from the field only in case, so the assignment needs no this
        // qualifier.
        ReadStatus = readStatus;
    }

    public int getListenStatus() {
        return listenStatus;
    }

    public void setListenStatus(int listenStatus) {
        this.listenStatus = listenStatus;
    }

    public String getLastSubject() {
        return lastSubject;
    }

    public void setLastSubject(String lastSubject) {
        this.lastSubject = lastSubject;
    }

    public int getLastRate() {
        return lastRate;
    }

    public void setLastRate(int lastRate) {
        this.lastRate = lastRate;
    }
}
