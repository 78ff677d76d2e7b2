/*
 * Marks a camp course as item type 1 for a multi-type list adapter and adds a description and
 * viewCount to the base fields.
 */
package com.privetix.factory.data.course;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 训练营课程（列表中类型 1）：viewCount 报名人数
 */
public class TranCampCourseBean extends BaseCourseBean implements MultiItemEntity {
    private String description;
    private String viewCount;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    @Override
    public int getItemType() {
        // Fixed at 1 for every instance, and the adapter picks this row's layout by that value.
        return 1;
    }
}
