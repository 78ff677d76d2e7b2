/*
 * Title row that stores the given text in the inherited title field and always reports item type
 * 0.
 */
package com.privetix.factory.data.course;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CampTitleBean extends BaseCourseBean implements MultiItemEntity {
    public CampTitleBean(String title){
        this.title=title;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
