/*
 * Wraps a single WordSimpleInfoBean under data; the getter returns null until one is set.
 */
package com.privetix.factory.data.word;

public class WordDetailData {

    private WordSimpleInfoBean data;

    public WordSimpleInfoBean getData() {
        return data;
    }

    public void setData(WordSimpleInfoBean data) {
        this.data = data;
    }
}
