/*
 * Wraps the info list of ReviewTimeBean day entries; as the sample below shows, the same day can
 * appear more than once, and nothing here removes repeats. The field has package access.
 */
package com.privetix.factory.data.word.review;

import java.util.List;

/**
 * 复习打卡非今日的数据
 *         "info": [
 {
 "create_day": "20180205"
 },
 {
 "create_day": "20180205"
 },
 {
 "create_day": "20180126"
 }
 ]
 */
public class ReviewPackTimeData {

    List<ReviewTimeBean> info;

    public List<ReviewTimeBean> getInfo() {
        return info;
    }

    public void setInfo(List<ReviewTimeBean> info) {
        this.info = info;
    }
}
