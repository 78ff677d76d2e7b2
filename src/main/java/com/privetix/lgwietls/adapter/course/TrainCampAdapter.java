/*
 * Shows a training camp list that mixes section titles (item type 0) and course rows (item type
 * 1), each inflated from its own layout registered in the constructor. Full binds fill the titles
 * and course details but hide the countdown. A "time" payload then draws the countdown for course
 * entries only. An entry's declared type must match its class, because a type-0 entry that is not
 * a CampTitleBean, or a type-1 entry that is not a TranCampCourseBean, is left unbound.
 */
package com.privetix.lgwietls.adapter.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.common.utils.HtmlUtil;
import com.privetix.common.utils.glide.GlideUtil;
import com.privetix.factory.data.course.CampTitleBean;
import com.privetix.factory.data.course.TranCampCourseBean;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.utlis.TextHelperUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TrainCampAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public TrainCampAdapter() {
        //第一步：在初始化方法里面传入 addItemType()
        super();
        // These type numbers must equal the values the entries return from getItemType.
        addItemType(0, R.layout.item_camp_title_layout);
        addItemType(1, R.layout.item_class_room_content_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MultiItemEntity item) {
        //第二步：绑定数据
        switch (item.getItemType()) {
            case 0:
                //标题显示
                if (item instanceof CampTitleBean)
                    holder.setText(R.id.camp_title, ((CampTitleBean) item).getTitle());
                break;
            case 1:
                if (item instanceof TranCampCourseBean) {
                    // The image base address depends on the row's list position. Positions 1 and 2
                    // use one prefix and every other position uses another, so a course at index 3
                    // loads from the second.
                    switch (getItemPosition(item)) {
                        case 1:
                        case 2:
                            GlideUtil.load("https://site-b.example/" + ((TranCampCourseBean) item).getImage(), (ImageView) holder.getView(R.id.content_iv), R.mipmap.class_default_img);
                            break;
                        default:
                            GlideUtil.load("https://site-c.example/" + ((TranCampCourseBean) item).getImage(), (ImageView) holder.getView(R.id.content_iv), R.mipmap.class_default_img);
                            break;
                    }
                    TranCampCourseBean mitem = (TranCampCourseBean) item;
                    holder.setText(R.id.signUpNum, mitem.getViewCount() + "人报名");
                    holder.setText(R.id.contentTitleTv, mitem.getName());
                    holder.setText(R.id.secondTitleTv, HtmlUtil.delHTMLTag(mitem.getDescription()));
                    TextView textView = holder.getView(R.id.signUpCutDown);
                    // Invisible keeps the view's space in the layout, and the full bind never
                    // shows a countdown here.
                    textView.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * Partial refresh: a "time" payload updates the countdown of course items.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder holder, MultiItemEntity item, @NotNull List<?> payloads) {
        // With no payloads this defers to the superclass and skips the payload handling.
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads);
            return;
        }
        // Title entries are skipped, since their layout has no countdown view.
        if (item instanceof TranCampCourseBean) {
            for (Object payload : payloads) {
                switch (String.valueOf(payload)) {
                    case "time":
                        TextView textView = holder.getView(R.id.signUpCutDown);
                        TextHelperUtil.setCountdownTv(getContext(), ((TranCampCourseBean) item).getDuration(), "报名倒计时", textView, getContext().getResources().getColor(R.color.colorAccent),
                                getContext().getResources().getColor(R.color.gray_f3f3f3));
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
