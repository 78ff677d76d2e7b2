/*
 * Binds paged course entries (it implements the load-more module) with an image, title,
 * tag-stripped description, purchase count and price. A full bind leaves the countdown view
 * invisible. A bind carrying the "time" payload redraws the countdown from the entry's duration,
 * so the countdown changes only when a caller notifies an item with that payload.
 */
package com.privetix.lgwietls.adapter.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter;
import com.privetix.common.utils.HtmlUtil;
import com.privetix.common.utils.glide.GlideUtil;
import com.privetix.factory.data.course.ExcellentClassBean;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.utlis.TextHelperUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExcellentAdapter extends QuikRecyclerAdapter<ExcellentClassBean> implements LoadMoreModule {

    public ExcellentAdapter() {
        super(R.layout.item_excellent_course_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ExcellentClassBean data) {
        GlideUtil.load("https://site-a.example" + data.getImage(), (ImageView) holder.getView(R.id.itemIv), R.mipmap.book);
        holder.setText(R.id.itemTitle, data.getName());
        holder.setText(R.id.itemDescription, HtmlUtil.delHTMLTag(data.getItem()));
        // Count and price are plain concatenations; a view count of 12 and a price of 99 show as
        // "12人已购买" and "￥99".
        holder.setText(R.id.itemBuyNum, data.getViewCount() + "人已购买");
        holder.setText(R.id.itemPrice, "￥" + data.getPrice());
        ((TextView) holder.getView(R.id.countDownTv)).setVisibility(View.INVISIBLE);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ExcellentClassBean data, @NotNull List<?> payloads) {
        // With no payloads this hands off to the superclass and skips the countdown loop.
        if (payloads.isEmpty()) {
            super.convert(holder, data, payloads);
            return;
        }
        for (Object payload : payloads) {
            // String.valueOf turns a null payload into "null", which falls to the default branch
            // instead of throwing. Unknown payloads are ignored.
            switch (String.valueOf(payload)) {
                case "time":
                    TextView textView = (TextView) holder.getView(R.id.countDownTv);
                    TextHelperUtil.setCountdownTv(getContext(), data.getDuration(), "报名倒计时", textView, getContext().getResources().getColor(R.color.colorAccent),
                            getContext().getResources().getColor(R.color.gray_f3f3f3));
                    break;
                default:
                    break;
            }
        }
    }
}
