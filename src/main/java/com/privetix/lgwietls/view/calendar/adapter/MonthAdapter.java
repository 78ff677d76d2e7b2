/*
 * Binds each MonthDayBean to one grid cell: its day number, a purple circle with white text when
 * selected, a dot when flagged, and a fixed cell height once CalendarView supplies one. Cells
 * outside the displayed month are blanked and grayed with no circle or dot, whatever their flags
 * say.
 */
package com.privetix.lgwietls.view.calendar.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.view.calendar.bean.MonthDayBean;

public class MonthAdapter extends BaseQuickAdapter<MonthDayBean, BaseViewHolder> {
    public MonthAdapter() {
        super(R.layout.layout_view_month);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthDayBean item) {
        helper.setText(R.id.tv_month_name, item.getDay());
        helper.getView(R.id.tv_month_name).setSelected(item.isSelect());

        TextView textView = (TextView) helper.getView(R.id.tv_month_name);
        RelativeLayout rlGreenBg = helper.getView(R.id.rl_green_bg);
        LinearLayout llItem = helper.getView(R.id.ll_item);
        // A height of 0, the value before setItemHeight is called, leaves the cell at its layout
        // height.
        if (itemHeight > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llItem.getLayoutParams();
            layoutParams.height = itemHeight;
            llItem.setLayoutParams(layoutParams);
        }
        if (item.isCurrentMonth()) {
            if (item.isSelect()) {
                rlGreenBg.setBackground(textView.getResources().getDrawable(R.drawable.shape_circle_purple));
                textView.setTextColor(textView.getResources().getColor(R.color.font_white));
            } else {
                rlGreenBg.setBackground(null);
                textView.setTextColor(textView.getResources().getColor(R.color.font_dark_dark));
            }
            // The dot is made INVISIBLE rather than GONE, so it keeps its space and the cell's
            // content does not shift.
            helper.getView(R.id.tv_green_point).setVisibility(item.isShowPoint() ? View.VISIBLE : View.INVISIBLE);
        } else {
            textView.setText("");
            textView.setTextColor(textView.getResources().getColor(R.color.font_gray_5d5d5d));
            rlGreenBg.setBackground(null);
            helper.getView(R.id.tv_green_point).setVisibility(View.INVISIBLE);
        }
    }

    private int itemHeight;

    private boolean isMargin;

    /**
     * Only the first call subtracts 10 from the given height; e.g. 120 is stored as 110 on the
     * first call, while a later call with 120 stores 120.
     */
    public void setItemHeight(int itemHeight) {
        if (!isMargin) {
            isMargin = true;
            itemHeight = itemHeight - 10;
        }
        this.itemHeight = itemHeight;
        notifyDataSetChanged();
    }
}
