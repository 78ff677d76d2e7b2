/*
 * Wraps a list of ReviewPackBean under info, shaped like the sample below; an absent list stays
 * null, so callers check it before iterating.
 */
package com.privetix.factory.data.word.review;

import java.util.List;

/*"info": [
        {
        "all_num": 26,
        "category_id": 2,
        "do_num": 0,
        "id": 51,
        "name": "高中词汇"
        }
        ]*/

public class ReviewPackListData {

    private List<ReviewPackBean> info;

    public List<ReviewPackBean> getInfo() {
        return info;
    }

    public void setInfo(List<ReviewPackBean> info) {
        this.info = info;
    }
}
