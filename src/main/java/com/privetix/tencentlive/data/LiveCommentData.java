package com.privetix.tencentlive.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the evaluation: itemType 1 a group title, 2 an item to rate; oriScore the score given
 * to the item ("6" to "10"), null until rated.
 */
public class LiveCommentData implements MultiItemEntity {
    private int itemType;
    private String content;
    private String oriScore;

    public LiveCommentData(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }

    public String getOriScore() {
        return oriScore;
    }

    public void setOriScore(String oriScore) {
        this.oriScore = oriScore;
    }
}
