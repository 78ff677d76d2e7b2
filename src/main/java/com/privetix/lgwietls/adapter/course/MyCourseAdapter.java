/*
 * Binds the user's courses into classroom rows and keeps their sign-up countdowns current. The
 * full bind draws the countdown once. Each "time" payload then redraws just that view from the
 * entry's duration and leaves the title, count and image untouched.
 */
package com.privetix.lgwietls.adapter.course;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.common.utils.glide.GlideUtil;
import com.privetix.factory.data.course.BaseCourseBean;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.utlis.TextHelperUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyCourseAdapter extends BaseQuickAdapter<BaseCourseBean, BaseViewHolder> {

    public MyCourseAdapter() {
        super(R.layout.item_class_room_content_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BaseCourseBean data) {
        holder.setText(R.id.contentTitleTv, data.getName());
        holder.setText(R.id.signUpNum, data.getCount() + "人报名");
        // The subtitle and the button text ("go to classroom") are fixed strings, the same for
        // every course.
        holder.setText(R.id.secondTitleTv, "快速充分秘籍,临阵抱个大佛教");
        holder.setText(R.id.freeRegist, "去教室");
        // The image is loaded from the entry's path as given, with no base address prepended.
        GlideUtil.load(data.getImage(), (ImageView) holder.getView(R.id.content_iv), R.mipmap.class_default_img);
        TextView countDownTv = (TextView) holder.getView(R.id.signUpCutDown);
        TextHelperUtil.setCountdownTv(getContext(), data.getDuration(), "报名倒计时", countDownTv, getContext().getResources().getColor(R.color.colorAccent),
                getContext().getResources().getColor(R.color.gray_f3f3f3));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BaseCourseBean data, @NotNull List<?> payloads) {
        // Empty payloads mean a normal bind request, so this defers to the superclass instead of
        // running the loop.
        if (payloads.isEmpty()) {
            super.convert(holder, data, payloads);
            return;
        }
        for (Object payload : payloads) {
            // Payloads are matched by their string form, and anything other than "time", including
            // null, is ignored.
            switch (String.valueOf(payload)) {
                case "time":
                    TextView countDownTv = (TextView) holder.getView(R.id.signUpCutDown);
                    TextHelperUtil.setCountdownTv(getContext(), data.getDuration(), "报名倒计时", countDownTv, getContext().getResources().getColor(R.color.colorAccent),
                            getContext().getResources().getColor(R.color.gray_f3f3f3));
                    break;
                default:
                    break;
            }
        }
    }


}
