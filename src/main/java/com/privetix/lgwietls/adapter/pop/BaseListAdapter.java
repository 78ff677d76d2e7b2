/*
 * Binds a list of strings to recycler rows inflated from the pop_recycler_item layout; convert
 * writes nothing, so each row keeps its inflated content.
 */
package com.privetix.lgwietls.adapter.pop;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter;
import com.privetix.lgwietls.R;

public class BaseListAdapter extends QuikRecyclerAdapter<String> {

    public BaseListAdapter() {
        super(R.layout.pop_recycler_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
