/*
 * Binds the user's public courses into compact top rows showing the name, the sign-up count and a
 * countdown labelled "倒计时:" with its own pair of colours. The countdown is drawn on a full bind
 * and redrawn alone for each "time" payload.
 */
package com.privetix.lgwietls.adapter.course;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.factory.data.course.PublicCourseBean;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.utlis.TextHelperUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PublicMyClassAdapter extends BaseQuickAdapter<PublicCourseBean, BaseViewHolder> {

    public PublicMyClassAdapter() {
        super(R.layout.item_class_room_top_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PublicCourseBean data) {
        // This reads getName, whereas the classroom-row adapter for the same entry type reads
        // getTitle.
        holder.setText(R.id.myCourseTitle, data.getName());
        holder.setText(R.id.viewCountNum, data.getCount() + "人报名");
        TextView textView = (TextView) holder.getView(R.id.myCourseTime);
        TextHelperUtil.setCountdownTv(getContext(), data.getDuration(), "倒计时:", textView, getContext().getResources().getColor(R.color.bg_red), getContext().getResources().getColor(R.color.transparent));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PublicCourseBean data, @NotNull List<?> payloads) {
        // With no payloads this defers to the superclass, so the loop runs only for partial
        // updates.
        if (payloads.isEmpty()) {
            super.convert(holder, data, payloads);
            return;
        }
        for (Object payload : payloads) {
            // Payloads compare by string form, and anything but "time" leaves the row unchanged.
            switch (String.valueOf(payload)) {
                case "time":
                    TextView textView = (TextView) holder.getView(R.id.myCourseTime);
                    TextHelperUtil.setCountdownTv(getContext(), data.getDuration(), "倒计时:", textView, getContext().getResources().getColor(R.color.bg_red), getContext().getResources().getColor(R.color.transparent));
                    break;
                default:
                    break;
            }
        }
    }

}
