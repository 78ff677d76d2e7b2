/*
 * Holds one range within a review pack: a total all, a done count, a status name, a word count and
 * two separate word-id lists, each read and written through its own accessors.
 */
package com.privetix.factory.data.word.review;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReviewPackRangeDataBean {

    /**
     * all : 3
     * do : 0
     * status_name : 0
     */

    private int all;
    /**
     * The data key is do, which is a Java keyword and cannot be a field name, so Gson's
     * SerializedName maps it onto doNum.
     */
    @SerializedName("do")
    private int doNum;
    private String statusName;
    /**
     * wordsIds and wordsId are independent fields; filling one leaves the other null, so callers
     * must read the one the data actually fills.
     */
    private List<String> wordsIds;
    private List<String> wordsId;
    private int wordsNum;

    public List<String> getWordsId() {
        return wordsId;
    }

    public void setWordsId(List<String> wordsId) {
        this.wordsId = wordsId;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getDoNum() {
        return doNum;
    }

    public void setDoNum(int doNum) {
        this.doNum = doNum;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public List<String> getWordsIds() {
        return wordsIds;
    }

    public void setWordsIds(List<String> wordsIds) {
        this.wordsIds = wordsIds;
    }

    public int getWordsNum() {
        return wordsNum;
    }

    public void setWordsNum(int wordsNum) {
        this.wordsNum = wordsNum;
    }
}
