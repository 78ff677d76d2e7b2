/*
 * Binds CommentData items to rows inflated from item_down_data_comment_layout; convert writes
 * nothing, so each row shows only the layout's own content.
 */
package com.privetix.lgwietls.community.activity.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter;
import com.privetix.factory.data.community.down.CommentData;
import com.privetix.lgwietls.R;

public class DownDataDetailCommentAdapter extends QuikRecyclerAdapter<CommentData> {

    public DownDataDetailCommentAdapter() {
        super(R.layout.item_down_data_comment_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentData item) {

    }
}
