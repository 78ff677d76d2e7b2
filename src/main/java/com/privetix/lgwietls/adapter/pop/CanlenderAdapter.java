/*
 * Renders TimeBean cells from the item_time layout, selecting the cell whose date equals the one
 * last given to setTime and showing a sign mark on beans flagged as signed.
 */
package com.privetix.lgwietls.adapter.pop;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.factory.data.dialog.TimeBean;
import com.privetix.lgwietls.R;

public class CanlenderAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {

    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Stores the date to highlight and redraws rows only once data exists; until the first call
     * all three fields are 0, so only a bean dated 0/0/0 would be selected.
     */
    public void setTime(int year, int month, int day) {
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
        if (getData().size() > 0)
            notifyDataSetChanged();
    }


    public CanlenderAdapter() {
        super(R.layout.item_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        TextView textView = helper.getView(R.id.dayWeekTv);
        // Year, month and day must all match, so a bean with the same day in another month stays
        // unselected.
        if (item.getYear() == mYear && item.getMonth() == mMonth && item.getDay() == mDay) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
        // type -1 marks an empty placeholder cell
        if (item.getType() != -1) {
            textView.setText(item.getDay() + "");
        } else {
            textView.setText("");
        }

        if (item.isSign()) {
            helper.setVisible(R.id.ivSignMark, true);
        } else {
            helper.setVisible(R.id.ivSignMark, false);
        }


    }


}
