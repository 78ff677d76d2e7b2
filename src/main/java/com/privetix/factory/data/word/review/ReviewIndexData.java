/*
 * Wraps one ReviewPackBean under info, shaped like the sample below; the getter returns the stored
 * bean, or null if none was set.
 */
package com.privetix.factory.data.word.review;

public class ReviewIndexData {

    /**
     * info : {"all_num":75,"category_id":3,"create_day":"20180126","do_num":0,"id":35,"name":"语法","parent_name":"初中高中基础词汇","shame_num":0}
     */

    private ReviewPackBean info;

    public ReviewPackBean getInfo() {
        return info;
    }

    public void setInfo(ReviewPackBean info) {
        this.info = info;
    }
}
