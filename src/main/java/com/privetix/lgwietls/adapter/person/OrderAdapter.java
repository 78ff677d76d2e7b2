/*
 * Binds one order per row. The row shows the cover image, loaded through GlideUtil, the name of
 * what was bought, the order number followed by its formatted creation time, and the payable
 * amount after a yuan sign.
 */
package com.privetix.lgwietls.adapter.person;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter;
import com.privetix.common.utils.TimeUtil;
import com.privetix.common.utils.glide.GlideUtil;
import com.privetix.factory.data.person.OrderBean;
import com.privetix.lgwietls.R;

import org.jetbrains.annotations.NotNull;

/**
 * One order of my orders: cover, what was bought, order number with its time, and the price.
 */
public class OrderAdapter extends QuikRecyclerAdapter<OrderBean> {

    public OrderAdapter() {
        super(R.layout.item_order_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OrderBean item) {
        GlideUtil.load(item.getImage(), helper.getView(R.id.orderCover));
        helper.setText(R.id.orderName, item.getContentName());
        // The order number and the time share one text view, separated by a single space.
        helper.setText(R.id.orderNumTime, "订单号：" + item.getOrderNumber() + " "
                + TimeUtil.stringToHHMMDDHHMM(item.getCreateTime()));
        // The payable value is appended without formatting; for example, a payable of 99 shows as
        // ￥99.
        helper.setText(R.id.orderPrice, "￥" + item.getPayable());
    }
}
