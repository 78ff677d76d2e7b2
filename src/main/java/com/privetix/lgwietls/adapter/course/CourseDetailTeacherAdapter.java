/*
 * Binds teacher entries into rows showing a photo, a name, an optional category line and a
 * description rendered from HTML. setMtype picks the address prefix for photos. Call it before
 * rows bind, since rows already bound keep the photo they loaded.
 */
package com.privetix.lgwietls.adapter.course;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.common.utils.HtmlUtil;
import com.privetix.common.utils.glide.GlideUtil;
import com.privetix.factory.data.course.CourseTeacher;
import com.privetix.lgwietls.R;

import org.jetbrains.annotations.NotNull;

public class CourseDetailTeacherAdapter extends BaseQuickAdapter<CourseTeacher, BaseViewHolder> {

    private int mtype = 0;
    /**
     * This is the prefix for photo paths. It starts without a trailing slash, while both prefixes
     * that setMtype assigns end in one.
     */
    private String imgUrl = "https://site-a.example";

    public CourseDetailTeacherAdapter() {
        super(R.layout.item_course_teacher_layout);
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
        // Only 1 and 2 change the prefix, and any other value keeps the prefix set before. For
        // example, setMtype(1) followed by setMtype(0) still uses the type-1 prefix.
        if (mtype == 1) {
            imgUrl = "https://site-b.example/";
        } else if (mtype == 2) {
            imgUrl = "https://site-c.example/";
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CourseTeacher data) {
        GlideUtil.load(imgUrl+data.getImage(),(ImageView) holder.getView(R.id.teacherIv), R.mipmap.class_teacherb);
        holder.setText(R.id.teacherNameTv, data.getName());
        // The category view is hidden when the category name is null or empty. Its text is still
        // set, so a recycled row never keeps an old category.
        holder.setVisible(R.id.teacher_project, !TextUtils.isEmpty(data.getCatName()));
        holder.setText(R.id.teacher_project, data.getCatName());
        ((TextView) holder.getView(R.id.teacherDescriptionTv)).setText(HtmlUtil.fromHtml(data.getAnswer()));
    }

}
