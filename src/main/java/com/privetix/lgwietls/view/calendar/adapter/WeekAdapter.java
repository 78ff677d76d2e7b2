package com.privetix.lgwietls.view.calendar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.lgwietls.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The row of weekday names above the month grid, Sunday first like the grid's columns.
 */
public class WeekAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WeekAdapter() {
        super(R.layout.layout_view_week, new ArrayList<>(Arrays.asList("日", "一", "二", "三", "四", "五", "六")));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_week_name, item);
    }
}
