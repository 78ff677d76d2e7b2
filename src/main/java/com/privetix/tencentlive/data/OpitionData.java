package com.privetix.tencentlive.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One option of a question on the answer card: itemType 1 single choice, 2 multiple choice; sort
 * the option's letter; correctType 0 normal, 1 chosen by me, 2 right, 3 chosen and wrong.
 */
public class OpitionData implements MultiItemEntity {
    private int itemType;
    private String sort;
    private int correctType;

    public OpitionData(int itemType, String sort) {
        this.itemType = itemType;
        this.sort = sort;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getSort() {
        return sort;
    }

    public int getCorrectType() {
        return correctType;
    }

    public void setCorrectType(int correctType) {
        this.correctType = correctType;
    }
}
