/*
 * Pairs a PackInfoBean under userCategoryInfo with a nested WordReciteInfo under wordsInfo. The
 * two are stored independently, so setting one neither fills nor checks the other.
 */
package com.privetix.factory.data.word;

public class WordHomeData {

    private PackInfoBean userCategoryInfo;
    private PackInfoBean.WordReciteInfo wordsInfo;

    public PackInfoBean.WordReciteInfo getWordsInfo() {
        return wordsInfo;
    }

    public void setWordsInfo(PackInfoBean.WordReciteInfo wordsInfo) {
        this.wordsInfo = wordsInfo;
    }

    public PackInfoBean getUserCategoryInfo() {
        return userCategoryInfo;
    }

    public void setUserCategoryInfo(PackInfoBean userCategoryInfo) {
        this.userCategoryInfo = userCategoryInfo;
    }

}
