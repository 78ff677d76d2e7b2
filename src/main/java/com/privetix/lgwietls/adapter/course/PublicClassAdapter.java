/*
 * Binds public course entries, page by page through the load-more module, into the classroom row
 * layout also used for the user's courses. Each row shows a title, sign-up count, tag-stripped
 * description and an image from a fixed base address. The countdown is drawn on every full bind.
 * It is then redrawn alone whenever the item is notified with the "time" payload, so a ticking
 * timer does not reload the image.
 */
package com.privetix.lgwietls.adapter.course;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.common.utils.HtmlUtil;
import com.privetix.common.utils.glide.GlideUtil;
import com.privetix.factory.data.course.PublicCourseBean;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.utlis.TextHelperUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PublicClassAdapter extends BaseQuickAdapter<PublicCourseBean, BaseViewHolder> implements LoadMoreModule {

    public PublicClassAdapter() {
        super(R.layout.item_class_room_content_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PublicCourseBean data) {
        holder.setText(R.id.contentTitleTv, data.getTitle());
        // A count of 30 shows as "30人报名" ("30 signed up").
        holder.setText(R.id.signUpNum, data.getCount() + "人报名");
        // HTML tags are stripped so markup in the description shows as plain text.
        holder.setText(R.id.secondTitleTv, HtmlUtil.delHTMLTag(data.getDescription()));
        GlideUtil.load("https://site-a.example" + data.getImage(), (ImageView) holder.getView(R.id.content_iv), R.mipmap.class_default_img);
        TextView countDownTv = (TextView) holder.getView(R.id.signUpCutDown);
        TextHelperUtil.setCountdownTv(getContext(), data.getDuration(), "报名倒计时", countDownTv, getContext().getResources().getColor(R.color.colorAccent),
                getContext().getResources().getColor(R.color.gray_f3f3f3));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PublicCourseBean data, @NotNull List<?> payloads) {
        // An empty payload list defers to the superclass; only partial updates reach the loop
        // below.
        if (payloads.isEmpty()) {
            super.convert(holder, data, payloads);
            return;
        }
        for (Object payload : payloads) {
            // Only "time" redraws the countdown, and every other payload, null included through
            // String.valueOf, does nothing.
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
