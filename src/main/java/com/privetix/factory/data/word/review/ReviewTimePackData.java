/*
 * Carries review counts with their word ids: allNum and allWordsId for all words, falseNum and
 * falseWordsId for the wrong ones, plus an info list of ReviewPackBean packs. In the sample below
 * allNum is 3 with ids 0, 1 and 2, and falseNum is 2 with ids 0 and 2. Nothing here checks that
 * the counts match the list sizes or that the wrong ids are among all ids.
 */
package com.privetix.factory.data.word.review;

import java.util.List;

public class ReviewTimePackData {

    /**
     * all_num : 3
     * all_words_id : ["0","1","2"]
     * false_num : 2
     * false_words_id : ["0","2"]
     *     * info : [

    {
    "all_num": 0,
    "category_id": 1,
    "false_num": 0,
    "id": 2,
    "name": "词汇复习包"
    }
     ]
     */

    private int allNum;
    private int falseNum;
    private List<String> allWordsId;
    private List<String> falseWordsId;
    private List<ReviewPackBean> info;

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getFalseNum() {
        return falseNum;
    }

    public void setFalseNum(int falseNum) {
        this.falseNum = falseNum;
    }

    public List<String> getAllWordsId() {
        return allWordsId;
    }

    public void setAllWordsId(List<String> allWordsId) {
        this.allWordsId = allWordsId;
    }

    public List<String> getFalseWordsId() {
        return falseWordsId;
    }

    public void setFalseWordsId(List<String> falseWordsId) {
        this.falseWordsId = falseWordsId;
    }

    public List<ReviewPackBean> getInfo() {
        return info;
    }

    public void setInfo(List<ReviewPackBean> info) {
        this.info = info;
    }
}
