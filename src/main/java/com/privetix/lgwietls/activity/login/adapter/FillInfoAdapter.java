package com.privetix.lgwietls.activity.login.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter;
import com.privetix.lgwietls.R;

/**
 * Choice chips of the exam-plan steps; the chip whose text equals selectKey is drawn selected.
 */
public class FillInfoAdapter extends QuikRecyclerAdapter<String> {

    private String selectKey = "";

    public FillInfoAdapter() {
        super(R.layout.item_fill_info);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.item_tv, item);
        holder.getView(R.id.item_tv).setSelected(item.equals(selectKey));
    }

    public String getSelectKey() {
        return selectKey;
    }

    /**
     * Full rebind, so the previously selected chip is cleared as well.
     */
    public void setSelectKey(String key) {
        this.selectKey = key;
        notifyDataSetChanged();
    }
}
