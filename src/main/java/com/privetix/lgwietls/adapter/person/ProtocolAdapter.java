package com.privetix.lgwietls.adapter.person;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.factory.data.person.ProtocolBean;
import com.privetix.lgwietls.R;

import org.jetbrains.annotations.NotNull;

/**
 * Rows of the privacy centre: a title and, when there is one, a short note beside it.
 */
public class ProtocolAdapter extends BaseQuickAdapter<ProtocolBean, BaseViewHolder> {

    public ProtocolAdapter() {
        super(R.layout.item_protocol_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ProtocolBean item) {
        helper.setText(R.id.tv_protocol_title, item.getTitle());
        helper.setText(R.id.tv_protocol_content, item.getContent());
        helper.setGone(R.id.tv_protocol_content, TextUtils.isEmpty(item.getContent()));
    }
}
