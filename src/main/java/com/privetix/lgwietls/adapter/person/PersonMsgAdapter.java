/*
 * Binds course beans into list rows, showing the course name, a sign-up count and a countdown
 * drawn as red number badges. A partial refresh carrying the payload "time" redraws only the
 * countdown, so a ticking timer can update rows without rebinding their titles.
 */
package com.privetix.lgwietls.adapter.person;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.factory.data.course.BaseCourseBean;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.utlis.TextHelperUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PersonMsgAdapter
        extends BaseQuickAdapter<BaseCourseBean, BaseViewHolder> {

    public PersonMsgAdapter() {
        super(R.layout.item_msg_item_class_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, BaseCourseBean item) {
        helper.setText(R.id.myCourseTitle, item.getName());
        // The count is joined to a fixed sign-up label, so a count of 0 still shows as a label.
        helper.setText(R.id.viewCountNum, item.getCount() + "人报名");
        TextView time = helper.getView(R.id.myCourseTime);
        // getDuration is handed over as an epoch-seconds string; hiding the view and formatting
        // the time both happen inside setCountdownTv.
        TextHelperUtil.setCountdownTv(getContext(), item.getDuration(), "倒计时:", time,
                getContext().getResources().getColor(R.color.bg_red),getContext().getResources().getColor(R.color.transparent));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, BaseCourseBean item, @NotNull List<?> payloads) {
        // With no payloads there is nothing specific to refresh here, so the call goes on to the
        // base implementation.
        if (payloads.isEmpty()) {
            super.convert(helper, item, payloads);
        } else {
            for (Object payload : payloads) {
                // String.valueOf lets a payload of any type be matched; only "time" is handled,
                // and any other payload is ignored.
                switch (String.valueOf(payload)) {
                    case "time":
                        TextView time = helper.getView(R.id.myCourseTime);
                        TextHelperUtil.setCountdownTv(getContext(), item.getDuration(), "倒计时:", time,
                                getContext().getResources().getColor(R.color.bg_red),getContext().getResources().getColor(R.color.transparent));
                        break;
                }
            }
        }

    }
}
